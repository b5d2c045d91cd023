/*
 * Carries one serializable call record; every field is nullable, most as text.
 */
package es.selbevo.app.repository.llamadas

import java.io.Serializable

/**
 * Only observaciones, id_subtipo, idAgrupacion and valorAgrupacion are var and can change after
 * construction.
 */
class LlamadaDTO(
    val id: String?,
    val id_usuario: String?,
    val crm: String?,
    val id_cliente: String?,
    val numero: String?,
    val fecha: String?,
    val tipo: String?,
    val duracion: String?,
    var observaciones: String?,
    var id_subtipo: String?,
    val created_at: String?,
    val cif: String?,
    val razonSocial: String?,
    var idAgrupacion: Int?,
    var valorAgrupacion: Float?
) : Serializable
