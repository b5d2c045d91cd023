/*
 * Holds the task-list state for the task screen and fills it through TareasRepository callbacks.
 * loadTareas and loadTareasQueryFecha set the shown list, a full copy of it and the totals, and
 * switch loading on and off around the request. The local filters narrow the shown list from the
 * full copy, and limpiaFiltro restores it. The calendar list is separate and is fetched for a
 * fixed window around the current month.
 */
package es.selbevo.app.presentation.tareas

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.session.SessionRepository
import es.selbevo.app.repository.tareas.TareaDTO
import es.selbevo.app.repository.tareas.TareasDTO
import es.selbevo.app.repository.tareas.TareasRepository
import es.selbevo.app.repository.tareas.TareasRepository.TareasCallback
import es.selbevo.app.repository.tareas.Totales
import java.util.Calendar
import java.util.Locale

class TareasViewModel(
	private val repository: TareasRepository,
	private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    private val _totalesLD = MutableLiveData<Totales?>()
    private val _tareasLD = MutableLiveData<List<TareaDTO>?>()
    private val _tareasCalendarioLD = MutableLiveData<List<TareaDTO>?>()
    /**
     * Unfiltered copy of the last loaded list. Each filter starts from it, so filters replace one
     * another rather than stacking.
     */
    private val _tareasCompletasLD = MutableLiveData<List<TareaDTO>?>()

    val tareasCalendarioLD: LiveData<List<TareaDTO>?> = _tareasCalendarioLD
    val tareasLD: LiveData<List<TareaDTO>?> = _tareasLD
    val totalesLD: LiveData<Totales?> = _totalesLD
    val loading: LiveData<Boolean> = _loading

    fun loadTareas() {
        _loading.value = true
        repository.getTareas(object : TareasCallback {
            override fun onSuccess(tareas: TareasDTO) {
                _tareasLD.value = tareas.items
                _tareasCompletasLD.value = tareas.items
                _totalesLD.value = tareas.totales
                _loading.value = false
            }

            override fun onError() {
                _loading.value = false
            }
        })
    }

    fun loadTareasQuery(query: String?) {
        query?.let {
            // The query is lowercased before it is compared with tipo, so tipo itself is matched
            // case-sensitively. razonSocial is compared with both sides in upper case, so "vis"
            // matches "Visado". A null query leaves the shown list untouched.
            _tareasLD.value = _tareasCompletasLD.value?.filter { (it.tipo!!.contains(query.lowercase(Locale.ROOT))) || it.razonSocial!!.uppercase().contains(query.uppercase()) }
        }
    }

    fun loadTareasQueryFecha(fechaInicio: String?, fechaFin: String?, query: String?) {
        _loading.value = true
        repository.getTareasQuery(fechaInicio, fechaFin, query, object : TareasCallback {
            override fun onSuccess(tareas: TareasDTO) {
                _tareasLD.value = tareas.items
                _tareasCompletasLD.value = tareas.items
                _totalesLD.value = tareas.totales
                _loading.value = false
            }

            override fun onError() {
                _loading.value = false
            }
        })
    }

    fun loadTareasCalendario() {
        // Range: first day of the previous month to the first day of two months ahead
        val c = Calendar.getInstance(Locale.getDefault())
        // With the "01-" prefix this gives day-month-year strings. From month 5, the -1 step gives
        // "01-04-…" and the +3 step gives "01-07-…". Calendar rolls the year over, so month 1
        // starts at "01-12" of the previous year.
        val sdfr = SimpleDateFormat("MM-yyyy")
        c.add(Calendar.MONTH, -1)
        val fechaInicio = "01-" + sdfr.format(c.timeInMillis)
        c.add(Calendar.MONTH, 3)
        val fechaFin = "01-" + sdfr.format(c.timeInMillis)
        repository.getTareasQuery(fechaInicio, fechaFin, null, object : TareasCallback {
            override fun onSuccess(tareas: TareasDTO) {
                _tareasCalendarioLD.value = tareas.items
            }

            // On failure the previous calendar list stays in place, and loading is not touched.
            override fun onError() {

            }
        })
    }

    fun filtraTareas(query: String) {
        // Matches tipo exactly and case-sensitively. If nothing has been loaded yet, the shown
        // list becomes null.
        _tareasLD.value = _tareasCompletasLD.value?.filter { it.tipo == query }
    }

    fun limpiaFiltro() {
        _tareasLD.value = _tareasCompletasLD.value
    }
}
