package es.selbevo.app.repository.agrupaciones

/**
 * Single boolean option returned with the agrupaciones list.
 */
class Opciones(val valor: Boolean)
