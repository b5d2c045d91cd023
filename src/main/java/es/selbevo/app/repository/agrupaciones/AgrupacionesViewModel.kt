/*
 * Asks the repository for a client's grouping data and publishes each successful result as
 * LiveData for the UI to observe. Between calls, observers keep whatever value arrived last.
 */
package es.selbevo.app.repository.agrupaciones

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AgrupacionesViewModel(private val repository: AgrupacionesRepository) : ViewModel()  {

    private val _agrupaciones = MutableLiveData<AgrupacionesDTO>()
    val agrupaciones : LiveData<AgrupacionesDTO> = _agrupaciones

    fun getAgrupaciones(idCliente: String){
        repository.getAgrupaciones(idCliente, object :  AgrupacionesRepository.AgrupacionesCallback {
            override fun onSuccess(agrupaciones: AgrupacionesDTO) {
                // setValue must run on the main thread, and Retrofit's enqueue on Android delivers
                // its callbacks there.
                _agrupaciones.value = agrupaciones
            }

            // An error leaves the LiveData as it was, so observers are not notified.
            override fun onError() {

            }

        })
    }
}
