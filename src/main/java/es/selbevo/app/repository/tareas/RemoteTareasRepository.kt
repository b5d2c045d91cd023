/*
 * Loads task lists from the remote API, either unfiltered or filtered by text and a date range,
 * and passes the decoded TareasDTO to a TareasCallback. Both methods queue an asynchronous call
 * and return at once. A successful status with a non-null body goes to onSuccess. A failed status,
 * a null body or a failed transport each go to onError, after a log line that tells them apart.
 */
package es.selbevo.app.repository.tareas

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteTareasRepository(private val api: EndPoints = RetrofitService.endpoints) : TareasRepository {

    override fun getTareas(callback: TareasRepository.TareasCallback) {
        // Same outcome mapping as getTareasQuery, but with no filters sent.
        api.getTareas().enqueue(object : Callback<TareasDTO> {
            override fun onResponse(call: Call<TareasDTO>, response: Response<TareasDTO>) {
                when {
                    response.isSuccessful -> {
                        val tareas = response.body()

                        if (tareas != null) {
                            Log.i("&&API_Response", "Tareas obtenidas: ${tareas.items.size}")
                            callback.onSuccess(tareas)
                        } else {
                            Log.i("&&API_Response", "Tareas obtenidas como objeto null")
                            callback.onError()
                        }

                    }
                    else -> {
                        // response.raw() puts the HTTP status and URL in the log to help diagnose
                        // the rejected call.
                        Log.i("&&API_Response", "Llamada a la API para obtener tareas not successful: ${response.raw()}")
                        callback.onError()
                    }
                }
            }

            override fun onFailure(call: Call<TareasDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo tareas: ${t}")
                callback.onError()
            }
        })
    }

    override fun getTareasQuery(fechaInicio: String?, fechaFin: String?, query: String?, callback: TareasRepository.TareasCallback) {
        // Arguments go to getTareasPorFecha in the order query, start date, end date, which
        // differs from this method's parameter order. Each null or empty value becomes "-". For
        // example, query null, fechaInicio "" and fechaFin "x" are sent as "-", "-", "x".
        api.getTareasPorFecha(
            if (query.isNullOrEmpty()) {
                "-"
            } else {
                query
            },
        if (fechaInicio.isNullOrEmpty()) {
            "-"
        } else {
            fechaInicio
        },
        if (fechaFin.isNullOrEmpty()) {
            "-"
        } else {
            fechaFin
        },
        ).enqueue(object : Callback<TareasDTO> {
            override fun onResponse(call: Call<TareasDTO>, response: Response<TareasDTO>) {
                when {
                    response.isSuccessful -> {
                        val tareas = response.body()

                        if (tareas != null) {
                            // The log shows the original arguments, so a missing filter appears as
                            // null or empty, not as the "-" that was sent.
                            Log.i("&&API_Response", "Tareas obtenidas con query: $query, $fechaInicio, $fechaFin: ${tareas.items.size}")
                            callback.onSuccess(tareas)
                        } else {
                            Log.i("&&API_Response", "Tareas obtenidas con query como objeto null: $query, $fechaInicio, $fechaFin")
                            callback.onError()
                        }

                    }
                    else -> {
                        // Logging the request shows the exact URL, including any "-" placeholders.
                        Log.i("&&API_Response", "Llamada a API para obtener tareas con query not successful: ${response.raw().request()}: ${response.raw()}")
                        callback.onError()
                    }
                }
            }

            // Transport failures keep the filters in the log so the failed query can be
            // identified.
            override fun onFailure(call: Call<TareasDTO>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo tareas con query: $query, $fechaInicio, $fechaFin: $t" )
                callback.onError()
            }
        })
    }


}
