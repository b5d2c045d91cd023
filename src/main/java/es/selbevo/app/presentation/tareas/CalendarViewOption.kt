package es.selbevo.app.presentation.tareas

import es.selbevo.app.presentation.datepicker.BaseFragment

/**
 * Title and subtitle are string resource ids; createView returns the fragment.
 */
data class CalendarViewOption(val titleRes: Int, val subtitleRes: Int, val animation: Animation, val createView: () -> BaseFragment)
