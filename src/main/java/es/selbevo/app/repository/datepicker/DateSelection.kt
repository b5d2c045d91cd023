/*
 * Immutable date range in which either end may be unset.
 */
package es.selbevo.app.repository.datepicker

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.LazyThreadSafetyMode

data class DateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
) {
    /**
     * Computed once on first read, without synchronisation. 3 May to 7 May gives 4.
     */
    val daysBetween: Long? by lazy(LazyThreadSafetyMode.NONE) {
        if (startDate == null || endDate == null) null else ChronoUnit.DAYS.between(startDate, endDate)
    }
}
