/*
 * Three integer counters returned alongside the task list in TareasDTO.
 */
package es.selbevo.app.repository.tareas

class Totales(
    val semanalizacion: Int,
    val alertas: Int,
    val citas : Int
)
