/*
 * Loads the client list, either in full or filtered by a query, through ClientsRepository, and
 * exposes it and a loading flag as LiveData. Both loads share one callback, which maps each
 * ClientDTO to a Client on success and clears the flag on success or error.
 */
package es.selbevo.app.presentation.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.clientes.Client
import es.selbevo.app.repository.clientes.ClientDTO
import es.selbevo.app.repository.clientes.ClientsRepository

class ClientsViewModel(private val repository: ClientsRepository) : ViewModel() {
    private val _clientsLD = MutableLiveData<List<Client>>()
    val clientsLD: LiveData<List<Client>> = _clientsLD

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** On error the list shown stays as it was. */
    private val callback = object : ClientsRepository.ClientsCallback {
        override fun onSuccess(clients: List<ClientDTO>?) {
            _loading.value = false
            // A null list from the repository publishes an empty list, so observers get a non-null
            // value.
            _clientsLD.value = clients.orEmpty().map { Client(it.id, it.cif, it.razonSocial) }
        }

        override fun onError() {
            _loading.value = false
        }
    }

    fun loadClients() {
        _loading.value = true
        repository.getClients(callback)
    }

    fun loadClientsQuery(query: String) {
        _loading.value = true
        repository.getClientsQuery(query, callback)
    }

    /** The search was closed: the whole list again. */
    fun cleanSearch() = loadClients()
}
