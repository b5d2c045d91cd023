/*
 * Pairs a numeric subtype id with its text label, both non-null.
 */
package es.selbevo.app.repository.llamadas

import java.io.Serializable

class Subtipo(
    val id: Int,
    val literal: String
) : Serializable {
}
