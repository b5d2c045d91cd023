/*
 * Holds calendar screen state as LiveData fed by CalendarRepository callbacks: the entry list, the
 * checkout maximum distance, a pending count and a loading flag. Creating the ViewModel starts the
 * checkout info request, while list loads are started by the caller. Because every callback
 * assigns LiveData.value, the repository must call back on the main thread.
 */
package es.selbevo.app.presentation.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.calendar.CalendarDTO
import es.selbevo.app.repository.calendar.CalendarRepository
import es.selbevo.app.repository.checkout.CheckOutInfo

class CalendarViewModel(
    private val repository: CalendarRepository
) : ViewModel() {
    private val _reportsLD = MutableLiveData<List<CalendarDTO>>()
    val reportsLD: LiveData<List<CalendarDTO>> = _reportsLD

    private val _maxDistanceLD = MutableLiveData<Double>()
    val maxDistanceLD: LiveData<Double> = _maxDistanceLD

    private val _pendingsLD = MutableLiveData<Int>()
    val pendingsLD: LiveData<Int> = _pendingsLD

    /**
     * One flag is written by every request, including the checkout info load started in init, so
     * overlapping requests share it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading:LiveData<Boolean> = _loading

    init { loadCheckoutInfo() }

    fun loadCalendar() {
        _loading.value = true

        repository.getCalendar(object : CalendarRepository.CalendarCallback {
            override fun onSuccess(calendar: List<CalendarDTO>) {
                _reportsLD.value = calendar

                _loading.value = false
            }

            // On error the previous list is kept, and only the loading flag is cleared.
            override fun onError() {

                _loading.value = false
            }
        })
    }

    /**
     * Same flow as loadCalendar but filtered by client id, and on success it also publishes a
     * pending count.
     */
    fun loadCalendarQuery(idClient: Int) {
        _loading.value = true

        repository.getCalendar(idClient, object : CalendarRepository.CalendarCallback {
            override fun onSuccess(calendar: List<CalendarDTO>) {
                _loading.value = false
                _reportsLD.value = calendar
                _pendingsLD.value = 4
            }
            override fun onError() {

                _loading.value = false
            }
        })
    }

    private fun loadCheckoutInfo() {
        _loading.value = true

        repository.getCheckoutInfo(object: CalendarRepository.CheckoutInfoCallback {
            override fun onSuccess(checkoutInfo: CheckOutInfo) {
                _maxDistanceLD.value = checkoutInfo.distanciaMaxMetros

                _loading.value = false
            }

            override fun onError() {

                _loading.value = false
            }
        })
    }
}
