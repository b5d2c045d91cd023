package es.selbevo.app.presentation.llamadas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.llamadas.RemoteLlamadasRepository

class LlamadaVMFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LlamadasViewModel(RemoteLlamadasRepository()) as T
}
