/*
 * Immutable client summary holding only id, cif and razonSocial.
 */
package es.selbevo.app.repository.clientes

class Client(
    val id: Int,
    val cif: String,
    val razonSocial: String
)
