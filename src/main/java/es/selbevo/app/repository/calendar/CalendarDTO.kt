package es.selbevo.app.repository.calendar

import java.io.Serializable

/**
 * One visit of the calendar. latitute and longitude are the check-in point; distanciaMaxMetros is
 * filled in by the calendar screen before the visit travels to the check-out screen.
 */
class CalendarDTO(
    val id: Int,
    val id_cliente: Int?,
    val razonSocial: String?,
    val tipo: String?,
    val observaciones: String?,
    val observaciones_checkout: String?,
    val fecha: String?,
    val usuario: String?,
    val checkin: String?,
    val checkout: String?,
    val latitute: Double?,
    val longitude: Double?,
    var distanciaMaxMetros: Double?
) : Serializable
