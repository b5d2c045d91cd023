/*
 * Request payload for postFichaje, pairing fecha and tipo_check with the device's location, make,
 * model, Android version, ip and name.
 */
package es.selbevo.app.repository.fichaje

class FichajeBodyRequest(
    val fecha: String,
    val tipo_check: Int,
    val longitud: Double,
    val latitud: Double,
    val marca: String,
    val modelo: String,
    val version_android: Int,
    val ip: String,
    val nombre_dispositivo: String
)
