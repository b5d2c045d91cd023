package es.selbevo.app.repository.agrupaciones

import java.io.Serializable

/**
 * Single boolean option returned with the agrupaciones list.
 */
class Opciones(val valor: Boolean) : Serializable
