/*
 * Builds a ClientsViewModel backed by a new RemoteClientsRepository on each create call, whatever
 * modelClass asks for.
 */
package es.selbevo.app.presentation.client

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.clientes.RemoteClientsRepository

class ClientVMFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ClientsViewModel(RemoteClientsRepository()) as T
}
