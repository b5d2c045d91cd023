/*
 * Runs the calendar requests on the backend endpoints and turns each Retrofit reply into one call
 * on the caller's callback. The two getCalendar overloads and getCheckoutInfo only pick the
 * endpoint. The single callback that all three use comes from reply, so they all treat failures
 * the same way.
 */
package es.selbevo.app.repository.calendar

import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.checkout.CheckOutInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** CalendarRepository over the backend: a failed, non-2xx or empty reply ends in onError. */
class RemoteCalendarRepository(private val api: EndPoints = RetrofitService.endpoints) : CalendarRepository {

    override fun getCalendar(callback: CalendarRepository.CalendarCallback) =
        api.getCalendar().enqueue(reply(callback::onSuccess, callback::onError))

    override fun getCalendar(idClient: Int, callback: CalendarRepository.CalendarCallback) =
        api.getCalendar(idClient).enqueue(reply(callback::onSuccess, callback::onError))

    override fun getCheckoutInfo(callback: CalendarRepository.CheckoutInfoCallback) =
        api.getInfoCheckout().enqueue(reply<CheckOutInfo>(callback::onSuccess, callback::onError))

    /**
     * Builds the shared callback: onSuccess only for a 2xx reply that has a body, and onError for
     * anything else, network failures included.
     */
    private fun <T> reply(onSuccess: (T) -> Unit, onError: () -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) onSuccess(body) else onError()
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onError()
    }
}
