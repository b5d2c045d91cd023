/*
 * Immutable full client record that both repository callbacks deliver; direccion is the only field
 * that may be null.
 */
package es.selbevo.app.repository.clientes

class ClientDTO(
    val id: Int,
    val cif: String,
    val razonSocial: String,
    val actividad: String,
    val contacto: String,
    val contactoEmail: String,
    val contactoMovil: String,
    val direccion: String?,
    val codigoPostal: String,
    val provincia: String,
    val localidad: String
)
