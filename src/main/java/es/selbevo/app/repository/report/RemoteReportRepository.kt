/*
 * Sends a new report to the remote API and reports the result through a callback. insertReport
 * packs its arguments into a ReportBodyRequest and queues the call on the endpoints. It returns
 * before any reply arrives. The reply is then mapped to ReportCallback: a successful status with a
 * non-null body gives onSuccess(true), and anything else gives onError.
 */
package es.selbevo.app.repository.report

import android.util.Log
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.login.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The endpoints default to RetrofitService.endpoints, but another EndPoints can be passed in
 * instead.
 */
class RemoteReportRepository(private val api : EndPoints = RetrofitService.endpoints) : ReportRepository {
    override fun insertReport(idClient: Int,
                              user: User,
                              observations: String,
                              latitude: Double,
                              longitude: Double,
                              accuracy: Float,
                              id_sem: String?,
                              idAgrupacion: Int?,
                              valorAgrupacion: Float?,
                              callback: ReportRepository.ReportCallback) {

        val bodyRequest = ReportBodyRequest(idClient, user, observations, latitude, longitude, accuracy, id_sem, idAgrupacion, valorAgrupacion)
        // enqueue runs the request asynchronously, so callers learn the outcome only through
        // callback and never from this method's return.
        return api.insertReport(bodyRequest).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The body is logged before the status is checked, so an error response logs null
                // here.
                Log.i("&&API_Response", "Reporte insertado: " + response.body())
                when {
                    response.isSuccessful -> {
                        val data = response.body()

                        // A successful status with an empty body still counts as an error, and
                        // onSuccess is only ever given true.
                        if (data != null) {
                            callback.onSuccess(true)
                        } else {
                            callback.onError()
                        }

                    }
                    else -> {
                        callback.onError()
                    }
                }
            }

            // Reached when no HTTP response is obtained, for example on a network error, and
            // reported the same way as a rejected request.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.e("&&API_Response", "Error insertando reporte: ${t}")
                callback.onError()
            }
        })
    }
}
