/*
 * Packs the check-out fields into a CheckOutBodyRequest, posts it and maps the reply onto
 * CheckOutCallback.
 */
package es.selbevo.app.repository.checkout

import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.login.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Sends the check-out; a reply with status false is an error with its message. */
class RemoteCheckOutRepository(private val api: EndPoints = RetrofitService.endpoints) : CheckOutRepository {
    override fun checkOut(
        idCalendar: Int,
        user: User,
        observations: String,
        latitute: Double,
        longitude: Double,
        accuracy: Float,
        callback: CheckOutRepository.CheckOutCallback
    ) {
        val body = CheckOutBodyRequest(idCalendar, user, observations, latitute, longitude, accuracy)
        api.insertCheckOut(body).enqueue(object : Callback<CheckOutDTO> {
            override fun onResponse(call: Call<CheckOutDTO>, response: Response<CheckOutDTO>) {
                val reply = response.body()
                // Success needs a body with status true. A non-2xx reply has no body in Retrofit,
                // so it ends in onError(null), as does a status-false reply with no msg. Status
                // false with a msg passes that text on.
                if (reply?.status == true) callback.onSuccess() else callback.onError(reply?.msg)
            }

            // A network failure carries no server message.
            override fun onFailure(call: Call<CheckOutDTO>, t: Throwable) = callback.onError(null)
        })
    }
}
