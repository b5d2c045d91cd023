package es.selbevo.app.repository.checkout

import es.selbevo.app.repository.login.User

interface CheckOutRepository {
    fun checkOut(
        idCalendar: Int,
        user: User,
        observations: String,
        latitute: Double,
        longitude: Double,
        accuracy: Float,
        callback: CheckOutCallback
    )

    /** onError carries the server's message, or null when there was none. */
    interface CheckOutCallback {
        fun onSuccess()
        fun onError(msg: String?)
    }
}
