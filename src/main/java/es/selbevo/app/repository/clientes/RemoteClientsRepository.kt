/*
 * Fetches clients from the backend: the whole list, a list filtered by a text query, or one client
 * by id. The two list calls share listCallback, while getClientInfo has its own callback.
 */
package es.selbevo.app.repository.clientes

import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** ClientsRepository over the backend: any failed or non-2xx reply ends in onError. */
class RemoteClientsRepository(private val api: EndPoints = RetrofitService.endpoints) : ClientsRepository {

    override fun getClients(callback: ClientsRepository.ClientsCallback) =
        api.getClients().enqueue(listCallback(callback))

    override fun getClientsQuery(query: String, callback: ClientsRepository.ClientsCallback) =
        api.getClientsQuery(query).enqueue(listCallback(callback))

    override fun getClientInfo(query: Int, callback: ClientsRepository.ClientInfoCallback) =
        api.getClientInfo(query).enqueue(object : Callback<ClientDTO> {
            override fun onResponse(call: Call<ClientDTO>, response: Response<ClientDTO>) {
                val body = response.body()
                // A 2xx reply without a body is treated as an error here.
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onError()
            }

            override fun onFailure(call: Call<ClientDTO>, t: Throwable) = callback.onError()
        })

    private fun listCallback(callback: ClientsRepository.ClientsCallback) = object : Callback<List<ClientDTO>> {
        override fun onResponse(call: Call<List<ClientDTO>>, response: Response<List<ClientDTO>>) {
            // Unlike getClientInfo, a 2xx reply passes response.body() on as it is, so onSuccess
            // can receive null when the reply has no body.
            if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onError()
        }

        override fun onFailure(call: Call<List<ClientDTO>>, t: Throwable) = callback.onError()
    }
}
