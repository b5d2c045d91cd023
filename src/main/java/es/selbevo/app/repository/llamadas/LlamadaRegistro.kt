/*
 * Holds a call's number, date, type, duration, notes and subtype as nullable, read-only text.
 */
package es.selbevo.app.repository.llamadas

class LlamadaRegistro(
    val numero: String?,
    val fecha: String?,
    val tipo: String?,
    val duracion: String?,
    val observaciones: String?,
    val id_subtipo: String?
)
