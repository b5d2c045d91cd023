/*
 * Loads call logs and call subtypes from the backend and reports them through LlamadasRepository
 * callbacks. getLlamadas and getLlamadasQuery share llamadasCallback. That callback differs from
 * the subtypes callback only in its list type and its log text.
 */
package es.selbevo.app.repository.llamadas

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * LlamadasRepository over the backend's callLog, callLog/{query} and getSubtiposLlamadas.
 */
class RemoteLlamadasRepository(
    private val api: EndPoints = RetrofitService.endpoints
) : LlamadasRepository {

    override fun getLlamadas(callback: LlamadasRepository.LlamadasCallback) =
        api.getLlamadas().enqueue(llamadasCallback(callback))

    /**
     * A null query is sent as an empty string to the query endpoint, not to the unfiltered
     * endpoint that getLlamadas uses.
     */
    override fun getLlamadasQuery(query: String?, callback: LlamadasRepository.LlamadasCallback) =
        api.getLlamadas(query.orEmpty()).enqueue(llamadasCallback(callback))

    override fun getSubtipos(callback: LlamadasRepository.SubtiposCallback) {
        api.getSubtiposLlamadas().enqueue(object : Callback<List<Subtipo>> {
            override fun onResponse(call: Call<List<Subtipo>>, response: Response<List<Subtipo>>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onError()
            }

            override fun onFailure(call: Call<List<Subtipo>>, t: Throwable) {
                // Only network failures are logged, under the tag &&API_Response; a non-2xx reply
                // or a missing body goes to onError with no log line.
                Log.e("&&API_Response", "Error obteniendo subtipos: $t")
                callback.onError()
            }
        })
    }

    /**
     * A new callback object is built for each request.
     */
    private fun llamadasCallback(callback: LlamadasRepository.LlamadasCallback) =
        object : Callback<List<LlamadaDTO>> {
            override fun onResponse(call: Call<List<LlamadaDTO>>, response: Response<List<LlamadaDTO>>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onError()
            }

            override fun onFailure(call: Call<List<LlamadaDTO>>, t: Throwable) {
                Log.e("&&API_Response", "Error obteniendo llamadas: $t")
                callback.onError()
            }
        }
}
