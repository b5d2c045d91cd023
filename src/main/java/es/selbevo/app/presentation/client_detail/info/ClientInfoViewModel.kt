/*
 * Fetches one client's details by the id given at construction and publishes them through
 * clientInfoLD, with loading true while the request runs.
 */
package es.selbevo.app.presentation.client_detail.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.clientes.ClientDTO
import es.selbevo.app.repository.clientes.ClientsRepository

class ClientInfoViewModel(private val idClient: Int, private val repository: ClientsRepository) : ViewModel() {
    private val _clientInfoLD = MutableLiveData<ClientDTO>()
    val clientInfoLD: LiveData<ClientDTO> = _clientInfoLD

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Each call starts a new request; loading is set true again even if one is already running.
     */
    fun loadClientInfo() {
        _loading.value = true
        // On error only loading is cleared, so clientInfoLD keeps its last value, or none if no
        // load has succeeded.
        repository.getClientInfo(idClient, object : ClientsRepository.ClientInfoCallback {
            override fun onSuccess(clientInfo: ClientDTO) {
                _loading.value = false
                _clientInfoLD.value = clientInfo
            }

            override fun onError() {
                _loading.value = false
            }
        })
    }
}
