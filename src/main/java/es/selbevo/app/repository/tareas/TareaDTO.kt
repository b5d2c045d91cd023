/*
 * Serializable task record. Only id and id_cliente are non-nullable, and fecha and observaciones
 * are var so holders can change them in place.
 */
package es.selbevo.app.repository.tareas

import java.io.Serializable

data class TareaDTO(
    val id: String,
    val id_cliente: Int,
    val tipo: String?,
    val subtipo: String?,
    var fecha: String?,
    val cif: String?,
    val razonSocial: String?,
    val usuario: String?,
    val agrupacion: String?,
    var observaciones: String?,
    val objetivo: String?,
    val cab: String?,
    val estado: Int?,
    val interacciones: List<Interacciones>?,
) : Serializable
