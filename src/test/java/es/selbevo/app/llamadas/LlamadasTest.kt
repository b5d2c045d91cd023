/*
 * Tests the calls section against a call log served by a test CallLogProvider, registered before
 * each test so the app reads device calls inserted by the test. They cover the permission request
 * and the sync of device calls to the server and back into the list, server-side search, and
 * reporting a call's result with subtype, campaign, value and dictated text, including the
 * validation that refuses a report. Server state is read back with synchronous Retrofit calls to
 * getLlamadas. Rows are read only once both the adapter count and the laid-out children reach the
 * expected number, which relies on the tall screen.
 */
package es.selbevo.app.llamadas

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.provider.CallLog
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.AppTest
import es.selbevo.app.R
import es.selbevo.app.databinding.CellLlamadaBinding
import es.selbevo.app.databinding.FragmentLlamadasDetailBinding
import es.selbevo.app.presentation.llamadas.LlamadaVMFactory
import es.selbevo.app.presentation.llamadas.LlamadasAdapter
import es.selbevo.app.presentation.llamadas.LlamadasFragment
import es.selbevo.app.presentation.llamadas.LlamadasViewModel
import es.selbevo.app.presentation.llamadas_detail.LlamadasDetailFragment
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.llamadas.LlamadaDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.device.CallLogProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A tall screen, so that every call of the lists is laid out. */
@Config(qualifiers = "h1000dp")
class LlamadasTest : AppTest() {
    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun deviceCallLog() {
        // Registering under CallLog.AUTHORITY routes the content resolver's call-log queries and
        // inserts to this provider for the current test.
        Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
    }

    /** Adds a call to the device's call log; date is rounded to the second. */
    private fun deviceCall(numero: String, type: Int, segundos: Long, minutosAtras: Long): Long {
        // The time is truncated to whole seconds so it equals what the server stores and the list
        // shows at second precision. For example, 1,699,996,523,456 ms becomes 1,699,996,523,000.
        val date = (System.currentTimeMillis() - minutosAtras * 60_000) / 1000 * 1000
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, numero); put(CallLog.Calls.DATE, date)
            put(CallLog.Calls.TYPE, type); put(CallLog.Calls.DURATION, segundos)
        })
        return date
    }

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)

    private fun openCalls(): LlamadasFragment {
        launch()
        openSection(R.id.ll_llamada)
        return sectionShows()
    }

    private fun LlamadasFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvLlamadas)!!

    /** The laid-out cells of the list, once it shows `count` calls. */
    private fun LlamadasFragment.rows(count: Int): List<CellLlamadaBinding> {
        // Waiting for childCount as well ensures every position has a laid-out holder to cast
        // below.
        waitUntil { list().adapter?.itemCount == count && list().childCount == count }
        return (0 until count).map { (list().findViewHolderForAdapterPosition(it) as LlamadasAdapter.LlamadaVH).binding }
    }

    /**
     * single throws if no row or more than one row contains the text, so each label must be unique
     * in the list.
     */
    private fun List<CellLlamadaBinding>.row(text: String) = single { it.tvNumero.text.contains(text) }

    /** The user's calls as the server has them. */
    private fun serverCalls(): List<LlamadaDTO> = RetrofitService.endpoints.getLlamadas().execute().body()!!

    /**
     * The stamp uses the default time zone and the same pattern as the dates the server holds and
     * the list shows.
     */
    private fun stamp(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(millis))

    @Test
    fun withoutPermissionAsksAndTheButtonSyncsTheDeviceCallsAndListsThem() {
        login()
        val saliente = deviceCall("+34 655 443 322", CallLog.Calls.OUTGOING_TYPE, 90, 60)
        val entrante = deviceCall("600111222", CallLog.Calls.INCOMING_TYPE, 5, 120)
        val screen = openCalls()
        // Opening the screen without the permission requests READ_CALL_LOG; the server starts with
        // three calls.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_CALL_LOG))
        assertEquals(3, serverCalls().size)

        // Refused: the button lists the server's calls, also on the view rebuilt after a detail.
        screen.requireView().findViewById<View>(R.id.btNuevaLlamada)!!.performClick()
        // Rows are clicked only after the subtypes have loaded.
        waitUntil { ViewModelProvider(screen, LlamadaVMFactory())[LlamadasViewModel::class.java].subtiposLD.value != null }
        screen.rows(3).row("Ferretería Hermanos Ruiz").root.performClick()
        sectionShows<LlamadasDetailFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the same fragment instance with a new view; the button must still list
        // the server's three calls there.
        waitUntil { section() === screen && screen.view != null }
        screen.requireView().findViewById<View>(R.id.btNuevaLlamada)!!.performClick()
        screen.rows(3)

        // With the permission granted, the two device calls are synced, giving 3 + 2 = 5 rows.
        grant()
        screen.requireView().findViewById<View>(R.id.btNuevaLlamada)!!.performClick()
        val rows = screen.rows(5)
        val sent = serverCalls().single { it.numero == "600111222" }
        // The incoming call is stored with its rounded stamp, type "1" and 5 seconds.
        assertEquals(listOf(stamp(entrante), "1", "5"), listOf(sent.fecha, sent.tipo, sent.duracion))

        // The server matched Talleres Giralda's mobile; the other number is no client's.
        val giralda = rows.row("Talleres Giralda")
        assertTrue(giralda.tvNumero.text.contains("+34 655 443 322"))
        // 90 seconds is shown as "1:30".
        assertEquals(listOf(stamp(saliente), "1:30"), listOf(giralda.tvFecha.text.toString(), giralda.tvDuracion.text.toString()))
        assertEquals(R.drawable.ic_call_made, shadowOf(giralda.ivIcono.drawable).createdFromResId)
        // Outgoing calls get the call-made icon tinted with the outgoing colour; incoming ones get
        // the received icon with the incoming colour.
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(app, R.color.llamadaSaliente), PorterDuff.Mode.SRC_ATOP),
            giralda.ivIcono.colorFilter)
        val otro = rows.row("600111222")
        // A number that matches no client is shown as the bare number.
        assertEquals("600111222", otro.tvNumero.text.toString())
        assertEquals(R.drawable.ic_call_received, shadowOf(otro.ivIcono.drawable).createdFromResId)
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(app, R.color.llamadaEntrante), PorterDuff.Mode.SRC_ATOP),
            otro.ivIcono.colorFilter)
    }

    @Test
    fun aSubmittedQueryListsTheServersMatchesAndClearingListsAll() {
        login()
        grant()
        val screen = openCalls()
        // Opening loads the list twice (on resume, and after the sync): let both land, i.e. the
        // sync answered and nothing loading for a second, before searching.
        val vm = ViewModelProvider(screen, LlamadaVMFactory())[LlamadasViewModel::class.java]
        // quietSince holds the moment the state last became quiet and goes back to 0 whenever it
        // is not quiet. The wait ends only after more than 1000 ms of continuous quiet, meaning
        // the sync was logged as sent and nothing was loading.
        var quietSince = 0L
        waitUntil {
            val quiet = ShadowLog.getLogsForTag("&&API_Response").any { it.msg.startsWith("Llamadas enviadas") } && vm.loading.value == false
            quietSince = if (!quiet) 0L else if (quietSince == 0L) System.currentTimeMillis() else quietSince
            quiet && System.currentTimeMillis() - quietSince > 1000
        }
        screen.rows(3)
        val search = screen.requireView().findViewById<SearchView>(R.id.etBuscar)!!
        // The submitted query narrows the list to the one call whose label contains it; clearing
        // without submitting restores all three.
        search.setQuery("Levante", true)
        assertTrue(screen.rows(1).single().tvNumero.text.contains("Distribuciones Levante"))
        search.setQuery("", false)
        screen.rows(3)
    }

    @Test
    fun aCallOfAClientIsReportedWithSubtypeCampaignAndDictatedDescription() {
        login()
        grant()
        val screen = openCalls()
        val vm = ViewModelProvider(screen, LlamadaVMFactory())[LlamadasViewModel::class.java]
        waitUntil { vm.subtiposLD.value != null }
        screen.rows(3).row("Ferretería Hermanos Ruiz").root.performClick()

        val detail = sectionShows<LlamadasDetailFragment>()
        val b = FragmentLlamadasDetailBinding.bind(detail.requireView())
        waitUntil { b.llCampanya.visibility == View.VISIBLE }
        // The result dropdown starts on "REALIZADA" with four options, and the campaign list ends
        // with "Ninguna".
        assertEquals("REALIZADA", b.dropdownMenu.text.toString())
        assertEquals(4, b.dropdownMenu.adapter.count)
        assertEquals(listOf("Campaña Primavera", "Promoción Herramientas", "Ninguna"),
            (0 until b.dropdownMenu2.adapter.count).map { b.dropdownMenu2.adapter.getItem(it) })
        assertEquals(View.VISIBLE, b.editText1.visibility)

        // Refused: empty description, one over 255 characters, no subtype.
        fun refused(descripcion: String, toast: String) {
            b.tvObservations.setText(descripcion)
            b.btCheckIn.performClick()
            waitUntil { true }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertTrue(b.btCheckIn.isEnabled)
            // The toast record is reset so the next case cannot pass on a stale toast.
            ShadowToast.reset()
        }
        refused("", "Por favor, introduzca una descripción válida")
        // 256 characters is one over the 255 allowed, and is refused like an empty text.
        refused("x".repeat(256), "Por favor, introduzca una descripción válida")
        b.dropdownMenu.setText("", false)
        refused("Cliente ocupado", "Por favor, seleccione un resultado de llamada")
        b.dropdownMenu.setText("OTRO RESULTADO", false)
        // A text not among the options counts as no result selected, just like an empty one.
        refused("Cliente ocupado", "Por favor, seleccione un resultado de llamada")
        assertTrue(section() is LlamadasDetailFragment)
        // None of the refused attempts reached the server: the stored text is unchanged and the
        // detail is still shown.
        assertEquals("Pide presupuesto de herramientas eléctricas", serverCalls().single { it.id == "1" }.observaciones)

        // The recognizer's answer is appended to what was written.
        b.ivSpeechToText.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("llamar mañana")))
        // The dictated words are appended after a comma and a space, as on the visit report.
        assertEquals("Cliente ocupado, llamar mañana", b.tvObservations.text.toString())

        b.dropdownMenu.setText("VOLVER A LLAMAR", false)
        b.dropdownMenu2.setText("Promoción Herramientas", false)
        b.editText1.setText("12.5")
        b.btCheckIn.performClick()
        sectionShows<LlamadasFragment>()
        val call = serverCalls().single { it.id == "1" }
        // "VOLVER A LLAMAR" is stored as subtype "4", the chosen campaign as id 2, and the value
        // as the Float 12.5.
        assertEquals(listOf("Cliente ocupado, llamar mañana", "4", 2, 12.5f),
            listOf(call.observaciones, call.id_subtipo, call.idAgrupacion, call.valorAgrupacion))
        assertNull(ShadowToast.getTextOfLatestToast())

        // Back while a report is in flight, its reply held until the screen is gone: it is sent,
        // and the reply finds the list shown.
        screen.rows(3).row("Ferretería Hermanos Ruiz").root.performClick()
        val again = sectionShows<LlamadasDetailFragment>()
        val ab = FragmentLlamadasDetailBinding.bind(again.requireView())
        ab.tvObservations.setText("Sin respuesta")
        // backendStore()'s monitor is held while sending and going back, and is released only once
        // the detail's view is destroyed. letRepliesLand runs after that, so the reply arrives
        // when the list is showing.
        synchronized(backendStore()) {
            ab.btCheckIn.performClick()
            ab.myToolbar.children.first { it is ImageButton }.performClick()
            waitUntil { again.view == null }
        }
        letRepliesLand()
        assertEquals("Sin respuesta", serverCalls().single { it.id == "1" }.observaciones)
        // The reply leaves the list on screen as the same fragment instance.
        assertTrue(section() === screen)
    }
}
