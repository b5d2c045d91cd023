/*
 * Grouping data: one option flag plus a list of subtypes.
 */
package es.selbevo.app.repository.agrupaciones

import es.selbevo.app.repository.llamadas.Subtipo
import java.io.Serializable

class Agrupaciones(
    val opciones: Opciones,
    val lista: List<Subtipo>
) : Serializable
