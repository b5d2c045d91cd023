/*
 * Holds a flight's time, airports and color resource for CalendarEventAdapter rows, along with the
 * formatter that renders the time.
 */
package es.selbevo.app.presentation.fichaje

import androidx.annotation.ColorRes
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Flight(
    val time: LocalDateTime,
    val from: Airport,
    val to: Airport,
    @ColorRes val color: Int,
) {

    data class Airport(
        val city: String,
        val code: String,
    )
}

val flightDateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE'\n'dd MMM'\n'HH:mm")
