/*
 * Text block used by ComunicadoDTO and VersionDTO; only title is declared non-null.
 */
package es.selbevo.app.repository.home

class Message(
    val title: String,
    val subtitle: String?,
    val body: String?
)
