package es.selbevo.app.presentation.client

/**
 * Adapter para la lista de clientes
 */
