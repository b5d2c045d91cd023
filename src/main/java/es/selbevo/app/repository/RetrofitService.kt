package es.selbevo.app.repository

import android.os.Handler
import android.os.Looper
import es.selbevo.app.common.SelbeVoPrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one client of the backend. The server knows the user only from the stored User.id
 * sent with each call. baseUrl is a setting: the system property api.url, or the backend
 * stand-in's standalone address on this machine.
 */
object RetrofitService {

    var baseUrl: String = System.getProperty("api.url", "http://127.0.0.1:8080/api/")
        set(value) {
            field = value
            client = null
        }

    private var client: EndPoints? = null

    @get:JvmName("endpoints")
    val endpoints: EndPoints
        get() = client ?: create().also { client = it }

    fun getEndpoints(): EndPoints = endpoints

    private fun create(): EndPoints {
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            val user = runCatching { SelbeVoPrefs.getUser() }.getOrNull()
            val request = chain.request().newBuilder()
            if (user != null) request.header("Authorization", "Bearer ${user.id}")
            chain.proceed(request.build())
        }.build()
        val main = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(http)
            .callbackExecutor { main.post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(EndPoints::class.java)
    }
}
