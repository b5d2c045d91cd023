package es.selbevo.app.repository.checkout

import es.selbevo.app.repository.login.User

/**
 * Body of the check-out of one visit, with the position where it was made.
 */
class CheckOutBodyRequest(
    val idCalendar: Int,
    val user: User,
    val observations: String,
    val latitute: Double,
    val longitude: Double,
    val accuracy: Float
)
