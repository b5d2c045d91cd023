/*
 * Drives the calendar section and its check-out screen against the backend. The helpers open the
 * calendar after login and wait for the max distance reply, read the rows through fresh bindings,
 * and tap a row's check-out button. They also read or change the server's visits directly: visit
 * reads the backend's store by reflection, and serverCheckOut posts a check-out through the
 * endpoints outside the app. The first test covers the listed visits, a refresh, and the max
 * distance handed to the check-out screen. The second walks a check-out through GPS off, no
 * position, too far, near enough and a server refusal.
 */
package es.selbevo.app.calendar

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.AppTest
import es.selbevo.app.R
import es.selbevo.app.databinding.CellCalendarBinding
import es.selbevo.app.databinding.FragmentCheckOutBinding
import es.selbevo.app.presentation.calendar.CalendarFragment
import es.selbevo.app.presentation.calendar.CalendarViewModel
import es.selbevo.app.presentation.check_out.CheckOutFragment
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.checkout.CheckOutBodyRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class CalendarTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openCalendar(): CalendarFragment {
        login()
        launch()
        openSection(R.id.ll_calendar)
        // Waiting for maxDistanceLD means the check-out info reply has landed, so a check-out
        // opened afterwards carries distanciaMaxMetros.
        return sectionShows<CalendarFragment>().also { f ->
            waitUntil { ViewModelProvider(f)[CalendarViewModel::class.java].maxDistanceLD.value != null }
        }
    }

    private fun CalendarFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvCalendar)!!

    /** Each row bound afresh, once the list shows `count` visits. */
    @Suppress("UNCHECKED_CAST")
    private fun CalendarFragment.rows(count: Int = 3): List<CellCalendarBinding> {
        waitUntil { list().adapter?.itemCount == count }
        val a = list().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position gets a new view holder of view type 0, bound on the spot, so every row can
        // be read even when it is not laid out on screen.
        return (0 until count).map { i -> CellCalendarBinding.bind(a.createViewHolder(list(), 0).also { a.bindViewHolder(it, i) }.itemView) }
    }

    /** Taps the check-out button of the row on screen at `position`. */
    private fun CalendarFragment.checkOut(position: Int): FragmentCheckOutBinding {
        // Uses the laid-out holder instead, so the tap reaches the real row's click listener.
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        CellCalendarBinding.bind(list().findViewHolderForAdapterPosition(position)!!.itemView).btCheckOut.performClick()
        return FragmentCheckOutBinding.bind(sectionShows<CheckOutFragment>().requireView())
    }

    /**
     * single throws unless exactly one visit in the store has this id.
     */
    private fun visit(id: Int): Any = (backend.field("store")!!.field("visits") as List<Any>).single { it.field("id") == id }
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Checks out a visit on the server, behind the app's back. */
    private fun serverCheckOut(id: Int) = RetrofitService.endpoints.insertCheckOut(
        CheckOutBodyRequest(id, login(), "", 40.4, -3.7, 5f)).execute().body()!!

    private fun dialogMessage(): String {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Dismissing after reading means the next call waits for a new dialog, since the old one
        // is no longer showing.
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    @Test
    fun listsTheUsersVisitsRefreshesAndTheMaxDistanceTravelsToTheCheckOut() {
        val screen = openCalendar()
        // The list shows visit 3 first and visit 1 last.
        val (v3, _, v1) = screen.rows()
        assertEquals(listOf("Distribuciones Levante S.A.", "VISITA", "Revisión de la factura pendiente", "11:30", ""),
            listOf(v3.tvItemCalendarClient, v3.tvItemCalendarType, v3.tvItemCalendarComment, v3.tvItemCalendarCheckInHour,
                v3.tvItemCalendarCheckOutHour).map { it.text.toString() })
        assertEquals("${visit(3).field("fecha")} - Ana García López", v3.tvItemCalendarDateTimeUser.text.toString())
        // Visit 3 has no check-out hour yet, so its button shows; visit 1 has both hours and hides
        // its button.
        assertEquals(View.VISIBLE, v3.btCheckOut.visibility)
        assertEquals(listOf("10:00", "10:40", "Pedido tomado"), listOf(v1.tvItemCalendarCheckInHour,
            v1.tvItemCalendarCheckOutHour, v1.tvItemCalendarComment2).map { it.text.toString() })
        assertEquals(View.GONE, v1.btCheckOut.visibility)

        serverCheckOut(2)
        // Visit 2 is checked out on the server only, so its row changes only after btNuevaLlamada
        // reloads the list.
        screen.requireView().findViewById<View>(R.id.btNuevaLlamada)!!.performClick()
        waitUntil { screen.rows()[1].tvItemCalendarCheckOutHour.text.isNotEmpty() }
        assertEquals(View.GONE, screen.rows()[1].btCheckOut.visibility)

        screen.checkOut(0)
        val calendar = sectionShows<CheckOutFragment>().inputArgs.calendar
        assertEquals(3, calendar.id)
        // 200.0 is the distanciaMaxMetros of the check-out info reply, written into the visit
        // before the visit was passed as the screen's argument.
        assertEquals(200.0, calendar.distanciaMaxMetros!!, 0.0)
    }

    @Test
    fun checkOutAsksForLocationRefusesFarAwaySendsNearbyAndShowsErrorReplies() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        fun at(lat: Double, lon: Double = -3.7060) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; accuracy = 6f })
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val screen = openCalendar()
        var b = screen.checkOut(0)
        b.tvObservations.setText("Factura cobrada")

        b.btCheckOut.performClick()
        assertEquals("Por favor activa la ubicación en los ajustes del sistema.", dialogMessage())
        // After each refused attempt the button is enabled again, so the same screen is used for
        // the next try.
        assertTrue(b.btCheckOut.isEnabled)

        // GPS on but no fix yet: the user is told and may try again.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        b.btCheckOut.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Error al obtener la ubicación" }
        assertTrue(b.btCheckOut.isEnabled)
        ShadowToast.reset()

        // Visit 3's check-in was at 40.4155: 40.4255 is about 1.1 km away, 40.4156 about 11 m.
        at(40.4255)
        b.btCheckOut.performClick()
        // The limit in the message is the Double 200.0, shown with its decimal.
        assertEquals("No se puede realizar el Check Out a más de 200.0 metros de donde se realizó el Check In.", dialogMessage())
        assertTrue(b.btCheckOut.isEnabled)
        // The refusal happens before any request is sent, so the server still has no check-out for
        // visit 3.
        assertNull(visit(3).field("checkout"))

        at(40.4156)
        b.btCheckOut.performClick()
        // A sent check-out returns to the calendar, and the server then holds the typed
        // observations and the position's latitude.
        sectionShows<CalendarFragment>()
        val checkout = visit(3).field("checkout") as String
        assertEquals(listOf("Factura cobrada", 40.4156), listOf(visit(3).field("observaciones_checkout"), visit(3).field("checkoutLatitute")))
        // The row's check-out hour must equal characters 11 to 15 of the checkout string the
        // server stored.
        waitUntil { screen.rows()[0].tvItemCalendarCheckOutHour.text.toString() == checkout.substring(11, 16) }

        // Visit 2 was checked out elsewhere meanwhile: the server's message shows.
        serverCheckOut(2)
        // This position must pass the local distance check, so the request reaches the server and
        // the refusal comes from there.
        at(40.4180, -3.7010)
        b = screen.checkOut(1)
        b.btCheckOut.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's msg from the status-false reply.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("La visita ya tiene registrada la salida"))
        assertTrue(b.btCheckOut.isEnabled)
    }
}
