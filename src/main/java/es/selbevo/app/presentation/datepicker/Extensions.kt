package es.selbevo.app.presentation.datepicker

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/** Full month name and year, e.g. "mayo 2024". */
fun YearMonth.displayText(): String = "${month.getDisplayName(TextStyle.FULL, Locale.getDefault())} $year"

/** Short weekday name, e.g. "lun". */
fun DayOfWeek.displayText(): String = getDisplayName(TextStyle.SHORT, Locale.getDefault())
