package es.selbevo.app.repository.client_create

/**
 * Body of a new client: its CIF and its name (literal).
 */
class ClientCreateBodyRequest(
    val cif: String,
    val literal: String
)
