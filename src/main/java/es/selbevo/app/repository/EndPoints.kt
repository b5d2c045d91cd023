/*
 * Declares the app's HTTP API as a Retrofit interface, with one method per server route. Each
 * method only builds a Call, and nothing is sent until the caller runs execute or enqueue on it.
 * Route strings are relative and are resolved against the base URL of the Retrofit instance that
 * builds this interface. Request bodies and responses are converted to and from the DTO types in
 * the repository packages.
 */
package es.selbevo.app.repository

import es.selbevo.app.repository.agrupaciones.AgrupacionesDTO
import es.selbevo.app.repository.calendar.CalendarDTO
import es.selbevo.app.repository.checkout.CheckOutBodyRequest
import es.selbevo.app.repository.checkout.CheckOutDTO
import es.selbevo.app.repository.checkout.CheckOutInfo
import es.selbevo.app.repository.client_create.ClientCreateBodyRequest
import es.selbevo.app.repository.client_create.ClientCreateDTO
import es.selbevo.app.repository.clientes.ClientDTO
import es.selbevo.app.repository.fichaje.FichajeBodyRequest
import es.selbevo.app.repository.fichaje.FichajeDTO
import es.selbevo.app.repository.home.ComunicadoDTO
import es.selbevo.app.repository.home.VersionDTO
import es.selbevo.app.repository.llamadas.LlamadaDTO
import es.selbevo.app.repository.llamadas.LlamadaRegistro
import es.selbevo.app.repository.llamadas.Subtipo
import es.selbevo.app.repository.login.LoginBodyRequest
import es.selbevo.app.repository.login.User
import es.selbevo.app.repository.report.ReportBodyRequest
import es.selbevo.app.repository.tareas.TareasDTO
import es.selbevo.app.repository.tareas.UpdateTareaDTO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Stops Kotlin from emitting wildcard types such as List<? extends LlamadaRegistro> in the Java
 * signatures, so Retrofit sees the exact generic types it needs for body and response conversion.
 */
@JvmSuppressWildcards
interface EndPoints {

    @POST("login")
    fun login(@Body body: LoginBodyRequest): Call<User>

    @GET("clients")
    fun getClients(): Call<List<ClientDTO>>

    /**
     * The Int is written into the path as its decimal text, so id 42 requests clientInfo/42.
     */
    @GET("clientInfo/{query}")
    fun getClientInfo(@Path("query") query: Int): Call<ClientDTO>

    @GET("clients/{query}")
    fun getClientsQuery(@Path("query") query: String): Call<List<ClientDTO>>

    @GET("getLoginLogout")
    fun getFichajes(): Call<List<FichajeDTO>>

    /**
     * Call<Any> means the response body is parsed into an untyped value, so callers can only tell
     * success from failure.
     */
    @POST("insertLoginLogout")
    fun postFichaje(@Body body: FichajeBodyRequest): Call<Any>

    @GET("getComunicado")
    fun getComunicado(): Call<ComunicadoDTO>

    @GET("getVersion")
    fun getVersion(): Call<VersionDTO>

    @GET("callLog")
    fun getLlamadas(): Call<List<LlamadaDTO>>

    /**
     * This overload shares its name with the one above, and its string is appended as one more
     * path segment of callLog.
     */
    @GET("callLog/{query}")
    fun getLlamadas(@Path("query") query: String): Call<List<LlamadaDTO>>

    @POST("reportCall")
    fun reportCall(@Body body: LlamadaDTO): Call<Any>

    /**
     * The whole list is sent as a single request body.
     */
    @POST("callList")
    fun insertCrmCall(@Body body: List<LlamadaRegistro>): Call<Any>

    @GET("getSubtiposLlamadas")
    fun getSubtiposLlamadas(): Call<List<Subtipo>>

    @GET("getAvisos")
    fun getTareas(): Call<TareasDTO>

    /**
     * Retrofit URL-encodes each path value by default, so a slash inside ini or fin becomes %2F
     * and does not split the segment.
     */
    @GET("getAvisos/{input}/{ini}/{fin}")
    fun getTareasPorFecha(
        @Path("input") input: String,
        @Path("ini") ini: String,
        @Path("fin") fin: String
    ): Call<TareasDTO>

    @POST("updateAvisos")
    fun updateTarea(@Body body: UpdateTareaDTO): Call<Any>

    @GET("calendar")
    fun getCalendar(): Call<List<CalendarDTO>>

    /**
     * This overload adds the client id as one more path segment of calendar.
     */
    @GET("calendar/{query}")
    fun getCalendar(@Path ("query") idClient: Int): Call<List<CalendarDTO>>

    @GET("getInfoClientForm/{query}")
    fun getAgrupaciones(@Path("query") query: String): Call<AgrupacionesDTO>

    @POST("clientCreate")
    fun insertClient(@Body body: ClientCreateBodyRequest): Call<ClientCreateDTO>

    @GET("getInfoCheckout")
    fun getInfoCheckout() : Call<CheckOutInfo>

    @POST("checkout")
    fun insertCheckOut(@Body body: CheckOutBodyRequest): Call<CheckOutDTO>

    @POST("report")
    fun insertReport(@Body body: ReportBodyRequest ): Call<Any>



}
