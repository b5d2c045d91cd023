package es.selbevo.app.presentation.client

/**
 * Fragment con el listado de todos los clientes
 */
