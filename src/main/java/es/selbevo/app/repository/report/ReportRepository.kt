/*
 * Contract for submitting a report, where the outcome is delivered through ReportCallback rather
 * than returned.
 */
package es.selbevo.app.repository.report

import es.selbevo.app.repository.login.User

interface ReportRepository {
    fun insertReport(
        idClient: Int,
        user: User,
        observations: String,
        latitude: Double,
        longitude: Double,
        accuracy: Float,
        id_sem: String?,
        idAgrupacion: Int?,
        valorAgrupacion: Float?,
        callback: ReportCallback
    )
    /**
     * In RemoteReportRepository each insertReport ends in exactly one of these two calls.
     */
    interface ReportCallback {
        fun onSuccess(success : Boolean)
        fun onError()
    }
}
