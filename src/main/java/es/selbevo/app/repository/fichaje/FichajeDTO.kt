/*
 * Read-only pair of fecha and tipo_check, delivered as a list to FichajeCallback.onSuccess.
 */
package es.selbevo.app.repository.fichaje

class FichajeDTO(
    val fecha: String,
    val tipo_check: Int
)
