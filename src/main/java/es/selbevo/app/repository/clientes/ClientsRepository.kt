/*
 * Client lookups that return nothing directly and report only through a callback, whose onError
 * carries no detail.
 */
package es.selbevo.app.repository.clientes

interface ClientsRepository {
    fun getClients(callback: ClientsCallback)
    fun getClientsQuery(query: String, callback: ClientsCallback)
    fun getClientInfo(query: Int, callback: ClientInfoCallback)

    interface ClientsCallback {
        // The list is nullable, so callers must handle null as well as an empty list.
        fun onSuccess(clients: List<ClientDTO>?)
        fun onError()
    }

    interface ClientInfoCallback {
        fun onSuccess(clientInfo: ClientDTO)
        fun onError()
    }
}
