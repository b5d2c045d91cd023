/*
 * Builds a ReportViewModel from id_sem, the client id and the report and session repositories
 * taken from Injections, whatever ViewModel class is requested.
 */
package es.selbevo.app.presentation.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.di.Injections

class ReportVMFactory(private val id_sem:String?, private val clientID: Int): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T  = ReportViewModel(id_sem, clientID, Injections.getReportRepository(), Injections.getSessionRepository()) as T

}
