/*
 * Implements AgrupacionesRepository over the network by sending the getInfoClientForm request
 * asynchronously. The Retrofit outcome is turned into exactly one callback for a 2xx reply with a
 * body, an HTTP error status or a transport failure. Callbacks arrive after getAgrupaciones has
 * already returned.
 */
package es.selbevo.app.repository.agrupaciones

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Implementation of the repository using Retrofit

class RemoteAgrupacionesRepository(
    private val api: EndPoints = RetrofitService.getEndpoints()
) : AgrupacionesRepository {

    override fun getAgrupaciones(query: String, callback: AgrupacionesRepository.AgrupacionesCallback) {
        val call = api.getAgrupaciones(query)
        call.enqueue(object : Callback<AgrupacionesDTO> {
            override fun onResponse(call: Call<AgrupacionesDTO>, response: Response<AgrupacionesDTO>) {
                when {
                    response.isSuccessful -> {
                        // A successful response with a null body calls neither onSuccess nor
                        // onError.
                        response.body()?.let { agrupaciones ->
                            Log.i("&&API_Response", "Agrupaciones obtenidas con id de cliente $query: ${agrupaciones.agrupaciones.lista.size}")
                            callback.onSuccess(agrupaciones)
                        }
                    }

                    else -> {
                        // This branch covers any non-2xx HTTP status.
                        Log.i("&&API_Response", "Llamada a la API para obtener agrupaciones not successful")
                        callback.onError()
                    }
                }
            }

            // Called on network errors, or when the response could not be converted into
            // AgrupacionesDTO.
            override fun onFailure(call: Call<AgrupacionesDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo agrupaciones: $t")
                callback.onError()
            }
        })
    }
}
