/*
 * Logs in against the remote API through Retrofit and turns the outcome into LoginCallback calls.
 * The request is queued with enqueue, so login returns at once and the callback runs later. Any
 * HTTP response, good or bad, ends in onSuccess with a flag, while only transport failures end in
 * onError.
 */
package es.selbevo.app.repository.login

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.login.LoginRepository.LoginCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The endpoints default to RetrofitService.endpoints; passing another EndPoints lets a different
 * implementation answer the calls.
 */
class RemoteLoginRepository(
    private val api: EndPoints = RetrofitService.endpoints
) :
    LoginRepository {

    override fun login(email: String, password: String, callback: LoginCallback) {
        val bodyRequest = LoginBodyRequest(email, password)

        api.login(bodyRequest)
            .enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        val result = response.body()
                        // A 2xx response with an empty body still counts as a failed login,
                        // reported as onSuccess(false) rather than onError.
                        if (result != null) {
                            Log.i("&&API_Response", "Login realizado: ${result.profile}")
                            callback.onSuccess(true, result)
                        } else {
                            callback.onSuccess(false)
                        }
                    } else {
                        Log.i("&&API_Response", "Llamada a la API para hacer login not successful")
                        callback.onSuccess(false)
                    }
                }

                // Network failures report onError, so callers can tell them from rejected
                // credentials.
                override fun onFailure(call: Call<User>, t: Throwable) {
                    Log.e("&&API_Response", "Error haciendo login: $t")
                    callback.onError()
                }
            })
    }
}
