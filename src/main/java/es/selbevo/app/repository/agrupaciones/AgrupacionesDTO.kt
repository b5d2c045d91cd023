/*
 * Grouping payload returned for a client, with orders and extra text.
 */
package es.selbevo.app.repository.agrupaciones

import java.io.Serializable

class AgrupacionesDTO(
    val agrupaciones: Agrupaciones,
    val pedidos: List<String>,
    val otros: String
): Serializable
