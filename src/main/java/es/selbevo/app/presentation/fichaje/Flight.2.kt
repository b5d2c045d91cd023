package es.selbevo.app.presentation.fichaje

import java.time.format.DateTimeFormatter

/**
 * Quoted newlines split the output into three lines: weekday, day and month, time.
 */
val flightDateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE'\n'dd MMM'\n'HH:mm")
