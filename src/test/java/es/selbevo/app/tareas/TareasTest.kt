/*
 * Robolectric tests that drive the tasks section from login to the screen, reading and tapping the
 * views of the fragment that is shown. Each test logs in, launches the activity and opens the
 * section through openTareas, then works through the helpers row, rows and back. The row and rows
 * helpers wait until the RecyclerView holds the expected number of tasks before binding a cell, so
 * assertions never read a list that is still loading. Task data come from the backend reached
 * through RetrofitService, and calendar writes land in a CalendarProvider registered before each
 * test. The default time zone, which one test changes, is put back after every test.
 */
package es.selbevo.app.tareas

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentValues
import android.os.Parcel
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import es.selbevo.app.AppTest
import es.selbevo.app.R
import es.selbevo.app.databinding.CellTareaBinding
import es.selbevo.app.databinding.DatepickerBinding
import es.selbevo.app.presentation.client_detail.ClientDetailFragment
import es.selbevo.app.presentation.client_detail.ClientDetailFragmentArgs
import es.selbevo.app.presentation.datepicker.DatePicker
import es.selbevo.app.presentation.tareas.TareasAdapter
import es.selbevo.app.presentation.tareas.TareasFragment
import es.selbevo.app.presentation.tareas.TareasViewModel
import es.selbevo.app.presentation.tareas_detail.TareasDetailFragment
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.tareas.Interacciones
import es.selbevo.app.repository.tareas.RemoteTareasRepository
import es.selbevo.app.repository.tareas.TareaDTO
import es.selbevo.app.repository.tareas.TareasDTO
import es.selbevo.app.repository.tareas.TareasRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.CalendarProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class TareasTest : AppTest() {
    /**
     * Every expected date is an offset from this one value, e.g. day(1) is tomorrow as dd/MM/yyyy.
     */
    private val today = LocalDate.now()
    /**
     * Saved so that defaultTimeZone can restore it after the sync test switches the zone to
     * Europe/Madrid.
     */
    private val timeZone = TimeZone.getDefault()
    private lateinit var calendar: CalendarProvider

    @Before
    fun deviceCalendar() {
        // Registers CalendarProvider under CalendarContract.AUTHORITY, so both the app's and the
        // test's ContentResolver calls on Events.CONTENT_URI reach it. Since @Before runs before
        // each test, every test gets an empty provider.
        calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    }

    /**
     * The order matters: login comes before launch, and the section is opened through its entry
     * id. sectionShows takes TareasFragment from the return type.
     */
    private fun openTareas(): TareasFragment {
        login()
        launch()
        openSection(R.id.ll_tareas)
        return sectionShows()
    }

    /**
     * The pattern can be changed, e.g. day(2, "yyyy-MM-dd") gives the day after tomorrow in the
     * form the backend stores in fecha (see the check after the update test).
     */
    private fun day(offset: Long, pattern: String = "dd/MM/yyyy") = today.plusDays(offset).format(DateTimeFormatter.ofPattern(pattern))

    /** Runs f on the cell of row i, once the list shows n tasks. */
    private fun <T> TareasFragment.row(n: Int, i: Int, f: CellTareaBinding.() -> T): T {
        // The helper waits for the count first, so that position i refers to the final list and
        // not to an earlier one. It scrolls because the RecyclerView only creates holders for
        // laid-out positions, then waits for layout to produce the holder.
        val rv = binding.rvTareas
        waitUntil { rv.adapter?.itemCount == n }
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return CellTareaBinding.bind(rv.findViewHolderForAdapterPosition(i)!!.itemView).f()
    }

    /** The visible texts of each row, once the list shows n tasks. */
    private fun TareasFragment.rows(n: Int) = (0 until n).map { i ->
        row(n, i) {
            // The order of this list fixes the field order in the joined string. Hidden views are
            // dropped, so some rows have fewer fields, as the four-field rows[1] shows.
            listOf(tvTipoTarea, tvFechaTarea, tvRazonSocial, tvObjetivo, tvAgrupacion, tvObservaciones)
                .filter { it.isVisible }.joinToString("|") { it.text }
        }
    }

    /** Taps the back arrow of the screen's toolbar. */
    private fun back() {
        // Depth-first search for the first Toolbar in the view tree. The back arrow is taken to be
        // the Toolbar's first ImageButton child.
        fun toolbar(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { toolbar(it) }
        toolbar(section()!!.requireView())!!.children.first { it is ImageButton }.performClick()
    }

    @Test
    fun listShowsTheTasksAndChipsFilterByType() {
        val f = openTareas()
        // With no filter the list holds seven tasks, typed in the order the assertion below lists.
        val rows = f.rows(7)
        assertEquals(listOf("SEMANALIZACION", "ALERTAS", "CITAS", "SEMANALIZACION", "ALERTAS", "CITAS", "ALERTAS"),
            rows.map { it.substringBefore("|") })
        assertEquals("SEMANALIZACION|${day(0)}|Ferretería Hermanos Ruiz S.L.|Pedido mínimo de 500 €|" +
            "Campaña Primavera|Revisar stock de tornillería", rows[0])
        assertEquals("ALERTAS|${day(1)} 09:30  Pendiente|Distribuciones Levante S.A.|Factura pendiente de cobro", rows[1])
        // Row 2 is the CITAS task with id 505. Each interaction row is joined from its visible
        // hour and comment views, so a single-time interaction yields two fields and a timed range
        // yields four.
        val interacciones = f.row(7, 2) {
            llInteracciones.children.map { r ->
                listOf(R.id.tvHora1, R.id.tvHora2, R.id.tvComentarios1, R.id.tvComentarios2)
                    .map { r.findViewById<TextView>(it)!! }.filter { it.isVisible }.joinToString("|") { it.text }
            }.toList()
        }
        assertEquals(listOf("10:12|Primer contacto telefónico",
            "12:00|12:45|Interesado en el catálogo|Se envía el catálogo por correo"), interacciones)
        // A row bound again shows only its new task's interactions; an empty checkout is hidden.
        val cita = RetrofitService.endpoints.getTareas().execute().body()!!.items.single { it.id == "505" }
        // The second item is the same task with one replacement interaction. The two callbacks are
        // no-ops, because only binding is checked.
        val adapter = TareasAdapter(listOf(cita, cita.copy(interacciones = listOf(
            Interacciones("9", "LLAMADA", null, "09:00:00", "", "Sin respuesta", null)))), { _, _ -> }, {})
        val holder = adapter.createViewHolder(f.binding.rvTareas, 0)
        // Binding one holder at position 0 and then at 1 reproduces recycling. The single expected
        // row shows that rows added by the first bind must not survive.
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals(listOf("09:00|Sin respuesta"), CellTareaBinding.bind(holder.itemView).llInteracciones.children.map { r ->
            listOf(R.id.tvHora1, R.id.tvHora2, R.id.tvComentarios1, R.id.tvComentarios2)
                .map { r.findViewById<TextView>(it)!! }.filter { it.isVisible }.joinToString("|") { it.text }
        }.toList())
        val b = f.binding
        // The chip counts add up to the seven rows, 2 + 3 + 2.
        assertEquals(listOf("Semanalización: 2", "Alertas: 3", "Citas: 2"), listOf(b.chip, b.chip2, b.chip3).map { it.text })

        // chip2 filters to ALERTAS, leaving three rows.
        b.chip2.performClick()
        assertEquals(List(3) { "ALERTAS" }, f.rows(3).map { it.substringBefore("|") })
        b.chip3.performClick()
        // The chips act as a single selection: checking chip3 unchecks chip2.
        assertFalse(b.chip2.isChecked)
        assertEquals(List(2) { "CITAS" }, f.rows(2).map { it.substringBefore("|") })
        // Tapping the checked chip again clears the filter. rows(7) then waits until all seven
        // tasks are back.
        b.chip3.performClick()
        f.rows(7)

        // submit = true runs the search. Only two tasks belong to that client.
        b.etBuscar.setQuery("Ruiz", true)
        assertTrue(f.rows(2).all { it.contains("Ferretería Hermanos Ruiz") })
        // Closing the search view drops the query, and the full list returns.
        b.etBuscar.isIconified = true
        f.rows(7)
    }

    @Test
    fun rangePickerReturnsTheRangeAndTheListShowsItsTasks() {
        val f = openTareas()
        f.rows(7)
        // The range picker opens as its own section, found through sectionShows<DatePicker>.
        f.binding.cDatePicker.performClick()
        var p = DatepickerBinding.bind(sectionShows<DatePicker>().requireView())
        fun DatepickerBinding.tap(d: Int) {
            // Matches the day-number text and clicks its parent, the day cell. The numbers are
            // read in the month shown first, taken to be the current one, because the expected
            // values use today.withDayOfMonth.
            fun find(v: View): View? = if (v.id == R.id.exFourDayText && (v as TextView).text == "$d") v.parent as View
                else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
            waitUntil { find(exFourCalendar) != null }
            find(exFourCalendar)!!.performClick()
        }
        p.tap(5)
        p.tap(9)
        // The picker shows both ends of the range as dd-MM-yyyy.
        assertEquals(listOf(today.withDayOfMonth(5), today.withDayOfMonth(9)).map { it.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) },
            listOf(p.exFourStartDateText.text, p.exFourEndDateText.text))
        assertTrue(p.exFourSaveButton.isEnabled)
        // The clear item only appears once the picker's toolbar menu is inflated, so the test
        // waits for it.
        waitUntil { p.exFourToolbar.menu.findItem(R.id.menuItemClear) != null }
        p.exFourToolbar.menu.performIdentifierAction(R.id.menuItemClear, 0)
        // Clearing the range disables saving again.
        assertFalse(p.exFourSaveButton.isEnabled)

        val last = today.lengthOfMonth()
        p.tap(1)
        p.tap(last)
        p.exFourSaveButton.performClick()
        // Saving returns to the same fragment instance, not a rebuilt one.
        assertTrue(sectionShows<TareasFragment>() === f)
        // The picker's toolbar is no longer the activity's action bar.
        assertNull(activity.supportActionBar)
        // Tasks lie 0, 1, 3, 7, 12, 20 and 28 days from today, and only those in the current month
        // count. E.g. on the 25th of a 31-day month, offsets 0, 1 and 3 qualify, giving three
        // rows.
        val inMonth = listOf(0L, 1, 3, 7, 12, 20, 28).count { today.plusDays(it).month == today.month }
        f.rows(inMonth)
        // The date chip shows the range as "01-MM AL last-MM".
        assertEquals(listOf(1, last).joinToString(" AL ") { today.withDayOfMonth(it).format(DateTimeFormatter.ofPattern("dd-MM")) },
            f.binding.cDatePicker.text)

        // A search goes to the server with the range; back from the picker leaves the list as it was.
        f.binding.etBuscar.setQuery("Ruiz", true)
        // The client's two tasks lie at offsets 0 and 20, so the count is how many of them fall in
        // this month.
        val ruiz = f.rows(listOf(0L, 20).count { today.plusDays(it).month == today.month })
        assertTrue(ruiz.all { it.contains("Ruiz") })
        f.binding.cDatePicker.performClick()
        p = DatepickerBinding.bind(sectionShows<DatePicker>().requireView())
        // Tapping a day without saving and then going back must leave the filtered rows unchanged.
        p.tap(2)
        back()
        assertEquals(ruiz, sectionShows<TareasFragment>().rows(ruiz.size))
    }

    @Test
    fun rowsAndRowMenuOpenTheTaskOrTheClient() {
        var f = openTareas()
        // Reads the navigation arguments of the client detail now shown.
        fun args() = ClientDetailFragmentArgs.fromBundle(sectionShows<ClientDetailFragment>().requireArguments())
        // The task detail receives the whole TareaDTO as a Serializable under "tarea".
        fun tarea() = sectionShows<TareasDetailFragment>().requireArguments().getSerializable("tarea") as TareaDTO
        // Triggers a menu item in the toolbar of row i's cell.
        fun menu(i: Int, item: Int) = f.row(7, i) { appBar.menu.performIdentifierAction(item, 0) }

        // Tapping the SEMANALIZACION row opens the client detail, while the ALERTAS row below
        // opens the task detail.
        f.row(7, 0) { root.performClick() }
        assertEquals(ClientDetailFragmentArgs(1, "501"), args())
        back()
        // After each back, f is read again from the screen, so the helpers act on the fragment now
        // shown.
        f = sectionShows()
        f.row(7, 1) { root.performClick() }
        assertEquals("503", tarea().id)
        back()
        f = sectionShows()
        // option_1 of the CITAS row opens its task detail.
        menu(2, R.id.option_1)
        assertEquals("505", tarea().id)
        // Its arguments, interactions included, can be saved with the screen's state.
        Parcel.obtain().apply { writeBundle(sectionShows<TareasDetailFragment>().requireArguments()); recycle() }
        back()
        f = sectionShows()
        // option_2 of the same row opens its client instead.
        menu(2, R.id.option_2)
        assertEquals(ClientDetailFragmentArgs(3, null), args())
    }

    @Test
    fun taskDetailSendsTheUpdateAndTheListShowsIt() {
        val f = openTareas()
        f.row(7, 1) { root.performClick() }
        val b = sectionShows<TareasDetailFragment>().binding
        val fecha = today.plusDays(1)
        assertEquals("ACTUALIZACIÓN DE ALERTAS", b.tvMenuTitle.text)
        // The DatePicker month is zero-based, hence monthValue - 1. 09:30 comes from the task's
        // time.
        assertEquals(listOf(fecha.year, fecha.monthValue - 1, fecha.dayOfMonth, 9, 30),
            listOf(b.datePicker.year, b.datePicker.month, b.datePicker.dayOfMonth, b.npHoras.value, b.npMinutos.value))
        assertEquals("Factura pendiente de cobro", b.tvObservations.text.toString())
        assertTrue(b.menu.isVisible)
        assertEquals("Pendiente", b.dropdownMenu.text.toString())

        val nueva = today.plusDays(2)
        b.datePicker.updateDate(nueva.year, nueva.monthValue - 1, nueva.dayOfMonth)
        b.npHoras.value = 11
        b.npMinutos.value = 5
        b.tvObservations.text = "Cobrada"
        b.dropdownMenu.setText("Gestionado", false)
        // Check-in sends the update and returns to the same list instance.
        b.btCheckIn.performClick()
        assertTrue(sectionShows<TareasFragment>() === f)
        // The row changes once the list is reloaded, so the test waits for the edited text to
        // appear.
        waitUntil { f.rows(7)[1] == "ALERTAS|${day(2)} 11:05  Gestionado|Distribuciones Levante S.A.|Cobrada" }
        fun t() = RetrofitService.endpoints.getTareas().execute().body()!!.items.single { it.id == "503" }
        // The server keeps fecha as "yyyy-MM-dd HH:mm", and the dropdown's "Gestionado" arrives as
        // estado 1.
        assertEquals(listOf("${day(2, "yyyy-MM-dd")} 11:05", "Cobrada", 1), listOf(t().fecha, t().observaciones, t().estado))

        // Back while an update is in flight, its reply held until the screen is gone: it is sent,
        // and the reply finds the list shown.
        f.row(7, 1) { root.performClick() }
        val detail = sectionShows<TareasDetailFragment>()
        detail.binding.tvObservations.text = "Cobrada en efectivo"
        // Waiting inside the lock of backendStore() ensures the detail's view is destroyed before
        // the reply can be produced.
        synchronized(backendStore()) {
            detail.binding.btCheckIn.performClick()
            back()
            waitUntil { detail.view == null }
        }
        // Lets the reply held by the lock be delivered after the block releases it.
        letRepliesLand()
        assertEquals("Cobrada en efectivo", t().observaciones)
        // The late reply leaves the same list fragment in place.
        assertTrue(section() === f)
    }

    @After
    fun defaultTimeZone() = TimeZone.setDefault(timeZone)

    @Test
    fun syncWritesOneEventPerTaskReplacingEarlierCopies() {
        // East of UTC, where local midnight is the day before in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))
        val f = openTareas()
        f.rows(7)
        // Scoped to f, so this is the same ViewModel the fragment uses. Sync needs all seven tasks
        // in tareasCalendarioLD.
        val vm = ViewModelProvider(f)[TareasViewModel::class.java]
        waitUntil { vm.tareasCalendarioLD.value?.size == 7 }
        val app = RuntimeEnvironment.getApplication()

        f.binding.btSincronizarCalendario.performClick()
        // Without calendar permissions, sync only shows a toast and requests WRITE_CALENDAR then
        // READ_CALENDAR. Nothing is written.
        assertEquals("No disponible sin otorgar permisos", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(WRITE_CALENDAR, READ_CALENDAR), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(calendar.events.isEmpty())

        val now = System.currentTimeMillis()
        // "2503" matches the UID sync gives a task, while "otro" matches none. Afterwards "otro"
        // stays first and the old "2503" is replaced by one in task order.
        for (id in listOf("2503", "otro")) app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.UID_2445, id); put(Events.TITLE, "Copia"); put(Events.DTSTART, now); put(Events.DTEND, now + 1)
        })
        shadowOf(app).grantPermissions(WRITE_CALENDAR, READ_CALENDAR)
        // Two runs leave the same eight events, so repeated syncs never duplicate a task. Each UID
        // is a type digit followed by the task id: 3 for semanalización, 2 for alertas, 1 for
        // citas.
        repeat(2) {
            f.binding.btSincronizarCalendario.performClick()
            assertEquals("Eventos sincronizados.", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("otro", "3501", "2503", "1505", "3502", "2504", "1506", "2507"),
                calendar.events.map { it.getAsString(Events.UID_2445) })
        }
        val e = calendar.events.associateBy { it.getAsString(Events.UID_2445) }
        // Parsed in the default zone, here Europe/Madrid. An alert lasts 3 600 000 ms, one hour,
        // and has no ALL_DAY value.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("${day(1, "yyyy-MM-dd")} 09:30")!!.time
        assertEquals(listOf("Alerta Distribuciones Levante S.A.", start, start + 3_600_000, null),
            e["2503"]!!.let { listOf(it.getAsString(Events.TITLE), it.getAsLong(Events.DTSTART), it.getAsLong(Events.DTEND), it.get(Events.ALL_DAY)) })
        assertEquals("Cita Talleres Giralda S.L.", e["1505"]!!.getAsString(Events.TITLE))
        // A semanalización is all-day in UTC and starts at UTC midnight, so its start modulo 86
        // 400 000 ms is 0 even east of UTC.
        assertEquals(listOf("Semanalización Ferretería Hermanos Ruiz S.L.", 1, "UTC", 0L),
            e["3501"]!!.let { listOf(it.getAsString(Events.TITLE), it.getAsInteger(Events.ALL_DAY),
                it.getAsString(Events.EVENT_TIMEZONE), it.getAsLong(Events.DTSTART) % 86_400_000) })
    }

    @Test
    fun anEmptyReplyEndsTheListAndTheSearchWithAnError() {
        // Port 0 takes a free loopback port. Every path answers 204 with no body, since -1 means
        // no response body.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        // Points RetrofitService at the empty server.
        RetrofitService.baseUrl = "http://127.0.0.1:${empty.address.port}/api/"
        val ended = mutableListOf<String>()
        val callback = object : TareasRepository.TareasCallback {
            override fun onSuccess(tareas: TareasDTO) { ended += "ok" }
            override fun onError() { ended += "error" }
        }
        // Both requests must end in onError, not onSuccess, when the reply has no body.
        RemoteTareasRepository().getTareas(callback)
        RemoteTareasRepository().getTareasQuery("01-01-2026", "31-01-2026", "Ruiz", callback)
        // The try/finally stops the server even when the wait fails.
        try {
            waitUntil { ended.size == 2 }
        } finally {
            empty.stop(0)
        }
        assertEquals(listOf("error", "error"), ended)
    }
}
