/*
 * Body of the comunicado response; msg and img are nullable, so readers must handle either being
 * absent.
 */
package es.selbevo.app.repository.home

class ComunicadoDTO(
    val status: Boolean,
    val msg: Message?,
    val img: Image?,
)
