package es.selbevo.app.presentation.tareas

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.di.Injections
import es.selbevo.app.repository.tareas.RemoteTareasRepository

class TareasVMFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TareasViewModel(RemoteTareasRepository(), Injections.sessionRepository) as T
}
