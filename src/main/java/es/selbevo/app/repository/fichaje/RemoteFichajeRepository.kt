/*
 * Serves the fichaje screen from the backend. It reads the list of fichajes, posts a new one, and
 * reads tasks by handing off to a RemoteTareasRepository on the same endpoints. Each reply becomes
 * a single call on the caller's callback.
 */
package es.selbevo.app.repository.fichaje

import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.tareas.RemoteTareasRepository
import es.selbevo.app.repository.tareas.TareasRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteFichajeRepository(private val api: EndPoints = RetrofitService.endpoints) : FichajeRepository {

    override fun getFichajes(callback: FichajeRepository.FichajeCallback) {
        api.getFichajes().enqueue(object : Callback<List<FichajeDTO>> {
            override fun onResponse(call: Call<List<FichajeDTO>>, response: Response<List<FichajeDTO>>) {
                val body = response.body()
                // A 2xx reply without a body counts as an error.
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onError()
            }

            override fun onFailure(call: Call<List<FichajeDTO>>, t: Throwable) = callback.onError()
        })
    }

    /** The tasks of the date range, with no text filter. */
    override fun getTareas(fechaInicio: String, fechaFin: String, callback: TareasRepository.TareasCallback) =
        RemoteTareasRepository(api).getTareasQuery(fechaInicio, fechaFin, null, callback)

    /**
     * Only the HTTP status matters: the reply is read as Any and its body is never looked at, so
     * any 2xx reply means success.
     */
    override fun postFichaje(fichaje: FichajeBodyRequest, callback: FichajeRepository.PostFichajeCallback) {
        api.postFichaje(fichaje).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                if (response.isSuccessful) callback.onSuccess() else callback.onError()

            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onError()
        })
    }
}
