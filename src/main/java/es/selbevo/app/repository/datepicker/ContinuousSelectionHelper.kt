/*
 * Builds a continuous date range from taps and decides whether a month's leading or trailing days
 * fall inside it. getSelection takes the current DateSelection on each tap and returns a new one.
 * The other two functions expect a completed range with both ends set.
 */
package es.selbevo.app.repository.datepicker

import com.kizitonwose.calendar.core.atStartOfMonth
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import java.time.LocalDate

object ContinuousSelectionHelper {
    /**
     * A tap on or after an open start closes the range, and any other tap restarts it. With start
     * 3 May and no end, tapping 7 May gives 3–7 May and tapping 1 May restarts at 1 May.
     */
    fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
        val selectionStartDate = dateSelection.startDate
        val selectionEndDate = dateSelection.endDate
        return if (selectionStartDate != null) {
            if (clickedDate >= selectionStartDate && selectionEndDate == null) {
                if (clickedDate != selectionStartDate) {
                    DateSelection(selectionStartDate, clickedDate)
                } else {
                    DateSelection(clickedDate, null)
                }
            } else {
                DateSelection(clickedDate, null)
            }
        } else {
            DateSelection(clickedDate, null)
        }
    }

    fun isInDateBetweenSelection(
        inDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        // A range inside one month has no other month's days between its ends.
        if (startDate.yearMonth == endDate.yearMonth) return false
        // Returns true whenever the in-date shares the start's month, without comparing the day
        // itself.
        if (inDate.yearMonth == startDate.yearMonth) {
            return true
        } else {
            // Checks if the first day of the month after inDate's month is between startDate and endDate.
            val firstDateInThisMonth = inDate.yearMonth.nextMonth.atStartOfMonth()
            // With start 20 Jan, end 10 Mar and in-date 28 Feb, 1 Mar is in range and is not the
            // start, so the result is true.
            return firstDateInThisMonth in startDate..endDate && startDate != firstDateInThisMonth
        }
    }

    fun isOutDateBetweenSelection(
        outDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        if (startDate.yearMonth == endDate.yearMonth) return false
        if (outDate.yearMonth == endDate.yearMonth) {
            return true
        } else {
            // Checks if the last day of the month before outDate's month is between startDate and endDate.
            val lastDateInThisMonth = outDate.yearMonth.previousMonth.atEndOfMonth()
            // With start 20 Jan, end 10 Mar and out-date 1 Feb, 31 Jan is in range and is not the
            // end, so the result is true.
            return lastDateInThisMonth in startDate..endDate && endDate != lastDateInThisMonth
        }
    }
}
