/*
 * Record of one interaction on a task, with every field nullable. It is Serializable so that
 * TareaDTO, which holds a list of these, can be serialized.
 */
package es.selbevo.app.repository.tareas

import java.io.Serializable

class Interacciones(
    val id: String?,
    val tipo: String?,
    val fecha: String?,
    val hora: String?,
    val checkout: String?,
    val observaciones: String?,
    val observaciones_solucion: String?,
) : Serializable
