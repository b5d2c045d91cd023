package es.selbevo.app.repository.checkout

/**
 * Reply of checkout: status false comes with the message to show.
 */
class CheckOutDTO(
    val status: Boolean,
    val msg: String?
)
