/*
 * Tests the time-clock section: listing today's records with the time worked, refreshing that
 * total on the minute tick, checking in and out with device and position data, the dialog shown
 * when location is off, leaving before a position arrives, and the month calendar with its
 * coloured bars and per-day event list. Every test opens the section through openFichajes, which
 * waits for the check button to become enabled, as the sign that loading has finished. What each
 * check sent is read by reflection from the backend store's "fichajes" list, so the field names
 * asserted must match its declarations.
 */
package es.selbevo.app.fichaje

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.kizitonwose.calendar.view.CalendarView
import es.selbevo.app.AppTest
import es.selbevo.app.R
import es.selbevo.app.presentation.datepicker.displayText
import es.selbevo.app.presentation.fichaje.FichajeFragment
import es.selbevo.app.presentation.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

class FichajeTest : AppTest() {

    /**
     * launch does not log in; each test logs in first, choosing the user.
     */
    private fun openFichajes(): View {
        launch()
        openSection(R.id.ll_fichaje)
        val view = sectionShows<FichajeFragment>().requireView()
        waitUntil { view.findViewById<View>(R.id.btnFichaje)!!.isEnabled }
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    /**
     * Only laid-out children are returned, not the adapter's items, so the counts waited on are
     * rows actually on screen.
     */
    private fun rows(view: View) = view.findViewById<RecyclerView>(R.id.rvFichajes)!!.children.toList()
    /**
     * Colour resources are resolved through the activity, in its theme, to compare with drawable
     * colours.
     */
    private fun color(res: Int) = activity.getColor(res)

    /** What the server stored for each insertLoginLogout, read from the stand-in's store. */
    private fun posted(): List<Any> = backend.field("store")!!.field("fichajes") as List<Any>
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** Ana's records today: 08:30 in, 14:00 out, 15:00 in - 5h30 closed plus the open interval. */
    private fun anaTotal(now: Long): String {
        // 19,800,000 ms is the 5h30 closed interval, plus the time since 15:00 today in the local
        // zone. At 16:10 this gives 19,800,000 + 4,200,000 = 24,000,000 ms, shown as "6H 40mins".
        // Minutes are truncated, not rounded.
        val t = 19_800_000L + now - LocalDate.now().atTime(15, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Hours and minutes are not zero-padded, so 6 hours 5 minutes reads "6H 5mins".
        return "${t / 1000 / 60 / 60}H ${t / 1000 / 60 % 60}mins"
    }

    @Test
    fun listsRecordsAndSumsTimeWorkedRefreshedByTheMinuteTick() {
        login()
        // The screen computes its total at some instant between before and after opening, so the
        // check accepts the value for either end in case a minute boundary passes.
        val before = System.currentTimeMillis()
        val view = openFichajes()
        waitUntil { rows(view).size == 3 }
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvNoFichajes)!!.visibility)
        val (first, _, last) = rows(view)
        assertEquals("08:30", first.text(R.id.tvHoraComienzo))
        assertEquals("14:00", first.text(R.id.tvHoraFin))
        assertEquals("5h 30mins", first.text(R.id.tvTotal))
        assertEquals("15:00", last.text(R.id.tvHoraComienzo))
        assertEquals(View.GONE, last.findViewById<View>(R.id.tvHoraFin)!!.visibility)
        assertEquals("CHECK OUT", view.text(R.id.btnFichaje))
        assertTrue(view.text(R.id.tvTotal) in setOf(anaTotal(before), anaTotal(System.currentTimeMillis())))

        // The total is cleared first so the wait below can tell when the tick has rewritten it.
        view.findViewById<TextView>(R.id.tvTotal)!!.text = ""
        val tick = System.currentTimeMillis()
        // ACTION_TIME_TICK is the broadcast the screen listens for to recompute the running total.
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        waitUntil { view.text(R.id.tvTotal).isNotEmpty() }
        assertTrue(view.text(R.id.tvTotal) in setOf(anaTotal(tick), anaTotal(System.currentTimeMillis())))
    }

    @Test
    fun checksInAndOutWithThePositionAndWarnsWhenLocationIsOff() {
        // This user has no records today, so the empty label shows and the button offers check-in.
        login("luis@example.com", "secreto2")
        val view = openFichajes()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvNoFichajes)!!.visibility)
        assertEquals("CHECK IN", view.text(R.id.btnFichaje))
        val button = view.findViewById<View>(R.id.btnFichaje)!!

        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        // With the GPS provider off, a click shows the location-off dialog, sends nothing for this
        // user and leaves the button enabled.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        button.performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ubicación desactivada", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertTrue(button.isEnabled)
        assertTrue(posted().none { it.field("userId") == "u-1002" })
        dialog.dismiss()

        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.3891; longitude = -5.9845; accuracy = 5f })
        button.performClick()
        // Both conditions are waited on because the row and the button label update separately.
        waitUntil { rows(view).size == 1 && view.text(R.id.btnFichaje) == "CHECK OUT" }
        val sent = posted().last()
        // tipo_check is 0 for check-in and 1 for check-out.
        assertEquals(0, sent.field("tipo_check"))
        assertEquals(37.3891, sent.field("latitud"))
        assertEquals(-5.9845, sent.field("longitud"))
        assertEquals(Build.BRAND, sent.field("marca"))
        assertEquals(Build.MODEL, sent.field("modelo"))
        assertEquals(Build.VERSION.SDK_INT, sent.field("version_android"))
        assertEquals(Build.DEVICE, sent.field("nombre_dispositivo"))
        // Characters 11 to 15 of the stored date are HH:mm, assuming a "yyyy-MM-dd HH:mm..."
        // layout, and must match the new row's start time.
        assertEquals((sent.field("fecha") as String).substring(11, 16), rows(view)[0].text(R.id.tvHoraComienzo))
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvNoFichajes)!!.visibility)

        button.performClick()
        waitUntil { rows(view).size == 2 && view.text(R.id.btnFichaje) == "CHECK IN" }
        assertEquals(1, posted().last().field("tipo_check"))

        // Another section opened before the fix comes: nothing is sent, and the app goes on.
        val count = posted().size
        // The click asks for a position, and the home section opens before one arrives.
        // executePendingTransactions completes the navigation at once, and no record may be posted
        // afterwards.
        button.performClick()
        mainFragment().requireView().findViewById<View>(R.id.ll_home)!!.performClick()
        (mainFragment().childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.executePendingTransactions()
        sectionShows<HomeFragment>()
        assertEquals(count, posted().size)
    }

    /** The visible month's day cell showing [day] (text in the month-date colour, not an in/out date). */
    private fun day(calendar: CalendarView, day: Int): View {
        // The walk recurses through the calendar's views, but stops at each day cell, whether it
        // matches or not. Cells of adjacent months showing the same number are excluded by their
        // text colour, and single() throws if no cell or more than one matches.
        val cells = mutableListOf<View>()
        fun walk(v: View) {
            val t = v.findViewById<TextView>(R.id.exFiveDayText)
            if (v.id == R.id.exFiveDayLayout && t.text == "$day" && t.currentTextColor == color(R.color.example_5_text_grey)) cells += v
            else if (v is ViewGroup) v.children.forEach(::walk)
        }
        walk(calendar)
        return cells.single()
    }

    /**
     * A day without that bar has a background that is not a ColorDrawable and yields null.
     */
    private fun bar(day: View, id: Int) = (day.findViewById<View>(id)!!.background as? ColorDrawable)?.color

    @Test
    fun monthCalendarPagesShowsEventBarsAndListsTheTappedDay() {
        login()
        val view = openFichajes()
        val calendar = view.findViewById<CalendarView>(R.id.exFiveCalendar)!!
        val events = view.findViewById<RecyclerView>(R.id.exFiveRv)!!
        // The calendar opens on the current month, and its title uses the same displayText
        // formatting.
        val now = YearMonth.now()
        assertEquals(now.displayText(), view.text(R.id.exFiveMonthYearText))

        // Day 17 has events of two kinds, drawn as a top and a bottom bar in different colours.
        // Day 3 has only a bottom bar and day 4 has none.
        val seventeen = day(calendar, 17)
        assertEquals(color(R.color.llamadaEntrante), bar(seventeen, R.id.exFiveDayFlightTop))
        assertEquals(color(R.color.llamadaRechazada), bar(seventeen, R.id.exFiveDayFlightBottom))
        assertNull(bar(day(calendar, 3), R.id.exFiveDayFlightTop))
        assertEquals(color(R.color.colorSecondary), bar(day(calendar, 3), R.id.exFiveDayFlightBottom))
        assertNull(bar(day(calendar, 4), R.id.exFiveDayFlightBottom))

        // Tapping a day lists its three events below the calendar, each tinted with its bar's
        // colour.
        seventeen.performClick()
        waitUntil { events.childCount == 3 }
        assertEquals(listOf("LOS", "ENU", "ENU"), events.children.map { it.text(R.id.itemDepartureAirportCodeText) }.toList())
        assertEquals("Owerri", events.getChildAt(1).text(R.id.itemDestinationAirportCityText))
        assertEquals(color(R.color.llamadaEntrante), (events.getChildAt(0).findViewById<View>(R.id.itemFlightDateText)!!.background as ColorDrawable).color)

        // In the next month no day is selected, so the list empties.
        view.findViewById<View>(R.id.exFiveNextMonthImage)!!.performClick()
        waitUntil { view.text(R.id.exFiveMonthYearText) == now.plusMonths(1).displayText() }
        waitUntil { events.childCount == 0 }
        assertEquals(color(R.color.colorPrimaryVariant), bar(day(calendar, 13), R.id.exFiveDayFlightTop))
        // `it` is 0 then 1: the first click goes back to the current month and the second to the
        // previous one. Each waits for an idle scroll, so the next click starts from a settled
        // month.
        repeat(2) {
            view.findViewById<View>(R.id.exFivePreviousMonthImage)!!.performClick()
            waitUntil { calendar.findFirstVisibleMonth()?.yearMonth == now.minusMonths(it.toLong()) && calendar.scrollState == 0 }
        }
        assertEquals(now.minusMonths(1).displayText(), view.text(R.id.exFiveMonthYearText))
        assertEquals(color(R.color.colorPrimary), bar(day(calendar, 9), R.id.exFiveDayFlightBottom))
    }
}
