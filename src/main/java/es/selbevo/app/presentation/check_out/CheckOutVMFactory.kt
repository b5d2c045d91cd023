/*
 * Builds a CheckOutViewModel from idCalendar and the check-out and session repositories held by
 * Injections, then casts it to the requested ViewModel type.
 */
package es.selbevo.app.presentation.check_out

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.di.Injections

class CheckOutVMFactory(
    private val idTarea: String?,
    private val idCalendar: Int
): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CheckOutViewModel(
        idCalendar,
        Injections.checkOutRepository,
        Injections.sessionRepository
    ) as T
}
