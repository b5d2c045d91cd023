/*
 * Holds a latitude, longitude and accuracy reading for one location.
 */
package es.selbevo.app.presentation.check_out

class CRMLocation(
    val latitute: Double,
    val longitude: Double,
    val accuracy: Float
)
