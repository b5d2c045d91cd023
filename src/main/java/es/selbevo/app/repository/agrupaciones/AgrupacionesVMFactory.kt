/*
 * Builds an AgrupacionesViewModel backed by RemoteAgrupacionesRepository for whatever class is
 * asked, through an unchecked cast.
 */
package es.selbevo.app.repository.agrupaciones

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AgrupacionesVMFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AgrupacionesViewModel(RemoteAgrupacionesRepository()) as T
}
