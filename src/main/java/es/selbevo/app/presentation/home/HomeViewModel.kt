/*
 * Requests the version, the task count and a ComunicadoDTO from the repository once, from init,
 * and publishes each success into its own MutableLiveData, which observers see only through
 * read-only LiveData getters. Every onError body is empty, so after a failed call the matching
 * LiveData keeps whatever it held, or no value at all.
 */
package es.selbevo.app.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import es.selbevo.app.repository.home.ComunicadoDTO
import es.selbevo.app.repository.home.HomeRepository
import es.selbevo.app.repository.home.VersionDTO

class HomeViewModel(
    private val repository: HomeRepository
) : ViewModel() {

    private val _version = MutableLiveData<VersionDTO>()
    private val _tareas = MutableLiveData<Int>()
    private val _comunicado = MutableLiveData<ComunicadoDTO>()

    val version: LiveData<VersionDTO> get() = _version
    val numTareas: LiveData<Int> get() = _tareas
    val comunicado: LiveData<ComunicadoDTO> get() = _comunicado

    init {
        fetchVersion()
        getTareas()
        fetchComunicado()
    }

    private fun fetchVersion() {
        repository.getVersion(object : HomeRepository.VersionCallback {
            override fun onSuccess(version: VersionDTO) {
                // Setting value directly is only allowed on the main thread, so this relies on the
                // repository calling onSuccess there; the other two callbacks do the same.
                _version.value = version
            }
            override fun onError() {}
        })
    }

    private fun getTareas() {
        repository.getTareas(object : HomeRepository.TareasCallback {
            override fun onSuccess(tareas: Int) {
                _tareas.value = tareas
            }
            override fun onError() {}
        })
    }

    private fun fetchComunicado() {
        repository.getComunicado(object : HomeRepository.ComunicadoCallback {
            override fun onSuccess(comunicado: ComunicadoDTO) {
                _comunicado.value = comunicado
            }
            override fun onError() {}
        })
    }
}
