/*
 * Image description carried by ComunicadoDTO: a src string with integer width and height.
 */
package es.selbevo.app.repository.home

class Image(
    val src: String,
    val width: Int,
    val height: Int,
)
