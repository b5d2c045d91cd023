/*
 * Task fields sent for an update, where every field is nullable.
 */
package es.selbevo.app.repository.tareas

class UpdateTareaDTO(
    val id: String?,
    val observaciones: String?,
    val fecha: String?,
    val hora: String?,
    val estado: Int?,
    val tipo: String?,
)
