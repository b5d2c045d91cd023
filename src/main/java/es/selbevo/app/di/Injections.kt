/*
 * Supplies repository instances: each property access or function call builds a new one, so
 * callers share no repository state through this object.
 */
package es.selbevo.app.di

import es.selbevo.app.repository.checkout.CheckOutRepository
import es.selbevo.app.repository.checkout.RemoteCheckOutRepository
import es.selbevo.app.repository.report.RemoteReportRepository
import es.selbevo.app.repository.report.ReportRepository
import es.selbevo.app.repository.session.SessionRepository
import es.selbevo.app.repository.session.SessionRepositoryImp

/** Hands out the repositories that the view model factories need. */
object Injections {
    val checkOutRepository: CheckOutRepository get() = RemoteCheckOutRepository()

    /**
     * Renames the property getter on the JVM to sessionRepository(), which avoids a signature
     * clash with the getSessionRepository function below.
     */
    @get:JvmName("sessionRepository")
    val sessionRepository: SessionRepository get() = SessionRepositoryImp()

    fun getSessionRepository(): SessionRepository = sessionRepository

    fun getReportRepository(): ReportRepository = RemoteReportRepository()
}
