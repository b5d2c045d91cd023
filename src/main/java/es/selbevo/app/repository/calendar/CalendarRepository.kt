package es.selbevo.app.repository.calendar

import es.selbevo.app.repository.checkout.CheckOutInfo

/** Results arrive through the callbacks, on the main thread. */
interface CalendarRepository {
    /** The visits of the logged user. */
    fun getCalendar(callback: CalendarCallback)

    /** The visits of one client. */
    fun getCalendar(idClient: Int, callback: CalendarCallback)

    fun getCheckoutInfo(callback: CheckoutInfoCallback)

    interface CalendarCallback {
        fun onSuccess(calendar: List<CalendarDTO>)
        fun onError()
    }

    interface CheckoutInfoCallback {
        fun onSuccess(checkoutInfo: CheckOutInfo)
        fun onError()
    }
}
