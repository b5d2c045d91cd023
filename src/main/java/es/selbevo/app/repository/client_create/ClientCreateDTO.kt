package es.selbevo.app.repository.client_create

/**
 * Reply of clientCreate: the id given to the new client, or status false with a message.
 */
class ClientCreateDTO(
    val status: Boolean,
    val id: Int?,
    val msg: String?
)
