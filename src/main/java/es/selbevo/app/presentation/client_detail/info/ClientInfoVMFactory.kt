/*
 * Builds a ClientInfoViewModel for the given client id, with a new RemoteClientsRepository each
 * time create is called, whatever modelClass is.
 */
package es.selbevo.app.presentation.client_detail.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.clientes.RemoteClientsRepository

class ClientInfoVMFactory(private val idClient: Int) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ClientInfoViewModel(idClient, RemoteClientsRepository()) as T
}
