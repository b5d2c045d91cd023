/*
 * Holds FichajeDTO and TareaDTO lists as LiveData for a screen and loads both from
 * FichajeRepository as soon as it is created. Repository callbacks write the results, or on
 * failure write the current time into error. Posting an entry reloads the list whatever the
 * outcome, so the screen sees the refreshed data through fichajes.
 */
package es.selbevo.app.presentation.fichaje

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.fichaje.FichajeBodyRequest
import es.selbevo.app.repository.fichaje.FichajeDTO
import es.selbevo.app.repository.fichaje.FichajeRepository
import es.selbevo.app.repository.tareas.TareaDTO
import es.selbevo.app.repository.tareas.TareasDTO
import es.selbevo.app.repository.tareas.TareasRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FichajeViewModel(private val repository: FichajeRepository) : ViewModel() {

    private val _fichajes = MutableLiveData<List<FichajeDTO>>()
    private val _tareas = MutableLiveData<List<TareaDTO>>()

    /**
     * Holds a timestamp rather than a flag, so two failures in a row still give distinct values.
     */
    private val _error = MutableLiveData<Long>()
    val fichajes: LiveData<List<FichajeDTO>> get() = _fichajes
    val tareas: LiveData<List<TareaDTO>> get() = _tareas

    val error: LiveData<Long> get() = _error

    init {
        loadFichajes()
        loadTareas()
    }

    private fun loadTareas() {
        val calendar = Calendar.getInstance(Locale.getDefault())
        // The window runs from one month back to two months ahead: in May, start falls in April
        // and end in July, and each is sent as day 01.
        calendar.add(Calendar.MONTH, -1)
        val startTimeMs: Long = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 3)
        val endTimeMS: Long = calendar.timeInMillis

        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("MM-yyyy")
        val startTime = "01-" + dateFormat.format(startTimeMs)
        val endTime= "01-" + dateFormat.format(endTimeMS)

        repository.getTareas(startTime, endTime, object : TareasRepository.TareasCallback {
            override fun onSuccess(tareas: TareasDTO) {
                _tareas.value = tareas.items
            }

            override fun onError() {
                _error.value = System.currentTimeMillis()
            }
        })
    }

    private fun loadFichajes() {
        repository.getFichajes(object : FichajeRepository.FichajeCallback {
            override fun onSuccess(fichajes: List<FichajeDTO>) {
                _fichajes.value = fichajes
            }

            override fun onError() {
                _error.value = System.currentTimeMillis()
            }
        })
    }

    fun postFichaje(fichaje: FichajeBodyRequest) {
        repository.postFichaje(fichaje, object : FichajeRepository.PostFichajeCallback {
            override fun onSuccess() {
                loadFichajes()
            }

            // A failed post still reloads the list and does not set error.
            override fun onError() {
            loadFichajes()
            }
        })
    }

}
