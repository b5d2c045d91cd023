/*
 * Implements HomeRepository over the EndPoints api, turning each Retrofit call into exactly one
 * onSuccess or onError on the caller's callback. Every method follows the same path: enqueue the
 * request, check the HTTP status and then the body in onResponse, and report transport errors in
 * onFailure. No state is shared between calls apart from api, so the methods can run in any order.
 * Results arrive after the method has returned, because enqueue is asynchronous.
 */
package es.selbevo.app.repository.home

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.tareas.TareasDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * api defaults to the shared RetrofitService.endpoints, and passing another EndPoints swaps the
 * transport without changing the callback logic.
 */
class RemoteHomeRepository(
    private val api: EndPoints = RetrofitService.endpoints
): HomeRepository {

    override fun getVersion(callback: HomeRepository.VersionCallback) {
        api.getVersion().enqueue(object : Callback<VersionDTO> {
            override fun onResponse(
                call: Call<VersionDTO>,
                response: Response<VersionDTO>
            ) {
                if (response.isSuccessful) {
                    // let returns the Unit from onSuccess, which is non-null, so the elvis branch
                    // runs only when the body itself is null.
                    response.body()?.let {
                        Log.i("&&API_Response", "Versión obtenida: ${it.version}")
                        callback.onSuccess(it)
                    } ?: callback.onError()
                } else {
                    Log.i("&&API_Response", "Llamada a la API para obtener versión not successful")
                    callback.onError()
                }
            }
            // Reached on network or conversion errors; HTTP error codes arrive in onResponse
            // instead.
            override fun onFailure(call: Call<VersionDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo versión: $t")
                callback.onError()
            }
        })
    }

    override fun getTareas(callback: HomeRepository.TareasCallback) {
        api.getTareas().enqueue(object : Callback<TareasDTO> {
            override fun onResponse(
                call: Call<TareasDTO>,
                response: Response<TareasDTO>
            ) {
                if (response.isSuccessful) {
                    // The count is the size of items. A null body or null items goes to onError.
                    // An empty list still succeeds with 0, and five items give onSuccess(5).
                    response.body()?.items?.size?.let {
                        Log.i("&&API_Response", "Tareas del día obtenidas: $it")
                        callback.onSuccess(it)
                    } ?: run {
                        Log.i("&&API_Response", "Tareas del día obtenidas como objeto null")
                        callback.onError()
                    }
                } else {
                    // Logging raw() adds the status code and request URL, which the other two
                    // failure logs omit.
                    Log.i("&&API_Response", "Llamada a la API para obtener tareas del día not successful: ${response.raw()}")
                    callback.onError()
                }
            }

            override fun onFailure(call: Call<TareasDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo tareas del día: $t")
                callback.onError()
            }

        })
    }

    override fun getComunicado(callback: HomeRepository.ComunicadoCallback) {
        api.getComunicado().enqueue(object : Callback<ComunicadoDTO> {

            override fun onResponse(
                call: Call<ComunicadoDTO>,
                response: Response<ComunicadoDTO>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        Log.i("&&API_Response", "Comunicado obtenido: ${it.status}")
                        callback.onSuccess(it)
                    } ?: callback.onError()
                } else {
                    Log.i("&&API_Response", "Llamada a la API para obtener comunicado not successful")
                    callback.onError()
                }
            }

            override fun onFailure(call: Call<ComunicadoDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo comunicado: $t")
                callback.onError()
            }

        })
    }
}
