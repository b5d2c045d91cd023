package es.selbevo.app.presentation.check_out

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.checkout.CheckOutRepository
import es.selbevo.app.repository.session.SessionRepository

/**
 * Check-out of one visit. checkOut() asks the screen for the device's location (askLocation); the
 * screen answers with location(...) or with the reason it has none.
 */
class CheckOutViewModel(
    private val idCalendar: Int,
    private val checkOutRepository: CheckOutRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {
    private val _askLocation = MutableLiveData<Boolean>()
    val askLocation: LiveData<Boolean> = _askLocation

    private val _askPermisions = MutableLiveData<Boolean>()
    val askPermisions: LiveData<Boolean> = _askPermisions

    private val _closeReport = MutableLiveData<Boolean>()
    val closeReport: LiveData<Boolean> = _closeReport

    /** The message to show when the check-out was not made. */
    private val _errorReport = MutableLiveData<String>()
    val errorReport: LiveData<String> = _errorReport

    private val _showErrorLocation = MutableLiveData<Boolean>()
    val showErrorLocation: LiveData<Boolean> = _showErrorLocation

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun checkOut() {
        _loading.value = true
        _askLocation.value = true
    }

    fun location(observations: String, latitute: Double, longitude: Double, exactitud: Float) {
        val user = sessionRepository.getUser() ?: return fail(null)
        checkOutRepository.checkOut(idCalendar, user, observations, latitute, longitude, exactitud,
            object : CheckOutRepository.CheckOutCallback {
                override fun onSuccess() {
                    _loading.value = false
                    _closeReport.value = true
                }

                override fun onError(msg: String?) = fail(msg)
            })
    }

    /**
     * Permissions refused, no location fix, or the device too far from the check-in point: nothing
     * is sent.
     */
    fun userDenyPermissions() {
        _loading.value = false
    }

    fun locationIsDisable() {
        _loading.value = false
        _showErrorLocation.value = true
    }

    fun permisionsNotGranted() {
        _loading.value = false
        _askPermisions.value = true
    }

    private fun fail(msg: String?) {
        _loading.value = false
        _errorReport.value = msg ?: "Ha ocurrido un error, por favor, inténtelo de nuevo más tarde"
    }
}
