/*
 * Reply of both task queries: summary counters plus the list of tasks.
 */
package es.selbevo.app.repository.tareas

class TareasDTO(
    val totales: Totales,
    val items : List<TareaDTO>
)
