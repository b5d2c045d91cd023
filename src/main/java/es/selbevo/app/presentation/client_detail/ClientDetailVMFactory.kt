/*
 * Answers every create request with a new ClientDetailViewModel, whatever modelClass names; the
 * cast to T is unchecked.
 */
package es.selbevo.app.presentation.client_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.calendar.CalendarRepository

/** ClientDetailViewModel takes neither argument; its callers pass them. */
class ClientDetailVMFactory(
    private val idClient: Int,
    private val repository: CalendarRepository
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ClientDetailViewModel() as T
}
