package es.selbevo.app.presentation.fichaje

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.fichaje.RemoteFichajeRepository

class FichajeViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FichajeViewModel(RemoteFichajeRepository()) as T
}
