package es.selbevo.app.presentation.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.report.ReportRepository
import es.selbevo.app.repository.session.SessionRepository

/**
 * Report of a visit to clientID by the stored user; id_sem is the task it answers, or null.
 */
class ReportViewModel(
    private val id_sem: String?,
    private val clientID: Int,
    private val reportRepository: ReportRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {
    private val _closeReport = MutableLiveData<Boolean>()
    val closeReport: LiveData<Boolean> = _closeReport

    private val _errorReport = MutableLiveData<String>()
    val errorReport: LiveData<String> = _errorReport

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun report(
        observations: String,
        latitude: Double,
        longitude: Double,
        accuracy: Float,
        idAgrupacion: Int?,
        valorAgrupacion: Float?
    ) {
        val user = sessionRepository.getUser() ?: return fail()
        _loading.value = true
        reportRepository.insertReport(clientID, user, observations, latitude, longitude, accuracy, id_sem,
            idAgrupacion, valorAgrupacion, object : ReportRepository.ReportCallback {
                override fun onSuccess(success: Boolean) {
                    _loading.value = false
                    _closeReport.value = true
                }

                override fun onError() = fail()
            })
    }

    private fun fail() {
        _loading.value = false
        _errorReport.value = "Ha ocurrido un error, por favor, inténtelo de nuevo más tarde"
    }
}
