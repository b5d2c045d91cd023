/*
 * Gives every ViewModelProvider request a CalendarViewModel built on the repository passed in;
 * modelClass is not checked, so the cast to T is unchecked.
 */
package es.selbevo.app.presentation.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.repository.calendar.CalendarRepository

class CalendarVMFactory(private val repository: CalendarRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CalendarViewModel(repository) as T
}
