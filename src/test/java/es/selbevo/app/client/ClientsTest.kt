/*
 * Robolectric tests drive the client section through its real fragments: each test logs in,
 * launches, opens the clients section and then reaches the detail, create, report and check-out
 * screens by clicking views or navigating with the generated directions. Loading is asynchronous,
 * so every check first waits with waitUntil for the list count, a filled text or a shown layout
 * before asserting on rows, started intents, toasts or fragment arguments. List rows are read by
 * binding each adapter position into a fresh holder. What the backend stored is read through
 * reflection on its store's private fields, so names such as "visits", "id_sem" or "latitute" must
 * match the store's declarations exactly.
 */
package es.selbevo.app.client

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.AppTest
import es.selbevo.app.R
import es.selbevo.app.databinding.FragmentReportBinding
import es.selbevo.app.presentation.calendar.CalendarViewModel
import es.selbevo.app.presentation.check_out.CheckOutFragment
import es.selbevo.app.presentation.client.ClientFragment
import es.selbevo.app.presentation.client.ClientFragmentDirections
import es.selbevo.app.presentation.client_create.ClientCreateFragment
import es.selbevo.app.presentation.client_detail.ClientDetailFragment
import es.selbevo.app.presentation.client_detail.info.ClientInfoFragment
import es.selbevo.app.presentation.client_detail.reports.ReportsFragment
import es.selbevo.app.presentation.report.ReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ClientsTest : AppTest() {

    /**
     * The order login, launch, open section is required here. The fragment type comes from the
     * declared return type, which sectionShows infers.
     */
    private fun openClients(): ClientFragment {
        login()
        launch()
        openSection(R.id.ll_client)
        return sectionShows()
    }

    /**
     * requireView throws when the fragment has no view, and the !! turns a missing id into a
     * NullPointerException at the lookup rather than a null later in an assertion.
     */
    private fun <T : View> androidx.fragment.app.Fragment.view(id: Int): T = requireView().findViewById(id)!!

    /** The text of view `id` in every row of the list, each row bound afresh. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.texts(id: Int): List<String> {
        // Every position is bound into a new holder of view type 0, so rows off screen are read
        // too and nothing depends on layout. This only holds while the adapter has a single view
        // type. The unchecked cast lets bindViewHolder accept the generic holder.
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i ->
            a.createViewHolder(this, 0).also { a.bindViewHolder(it, i) }.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    /**
     * origin defaults to null and is passed as the second navigation argument; the report test
     * sets it and later finds it stored as the visit's id_sem.
     */
    private fun openDetail(idClient: Int, origin: String? = null): ClientDetailFragment {
        openClients().findNavController().navigate(ClientFragmentDirections.actionToClientDetail(idClient, origin))
        return sectionShows()
    }

    /**
     * ViewPager2 pages are child fragments created lazily, so this waits until one of type T
     * exists and has a view, then returns the first such page. The function is reified so that `is
     * T` can be checked at runtime.
     */
    private inline fun <reified T> ClientDetailFragment.page(): T {
        waitUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T && it.view != null } as T
    }

    /** The visits the stand-in holds, read from its store. */
    private fun visits(): List<Any> = backend.field("store")!!.field("visits") as List<Any>
    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, and throws
     * NoSuchFieldException when the name is absent. isAccessible lets private fields be read.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun listsEveryClientSearchesOnTheServerClosingBringsAllBackAndATapOpensTheDetail() {
        val screen = openClients()
        val list = screen.view<RecyclerView>(R.id.rvClients)
        // Five clients come back from the backend; row 0's CIF and company name pin down the
        // initial order.
        waitUntil { list.adapter?.itemCount == 5 }
        assertEquals("B28765432", list.texts(R.id.tvCif)[0])
        assertEquals("Ferretería Hermanos Ruiz S.L.", list.texts(R.id.tvRazonSocial)[0])

        val search = screen.view<SearchView>(R.id.etBuscar)
        // The SearchView must be expanded before setQuery, and submit=true fires the query that
        // the test expects to go to the server. Three of the five names contain "s.l.", which
        // shows the match ignores case.
        search.isIconified = false
        search.setQuery("s.l.", true)
        waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(listOf("Ferretería Hermanos Ruiz S.L.", "Talleres Giralda S.L.", "Papelería Montjuïc S.L."),
            list.texts(R.id.tvRazonSocial))

        // The query is cleared without submitting and the view collapsed; together these bring
        // back all five clients.
        search.setQuery("", false)
        search.isIconified = true
        waitUntil { list.adapter?.itemCount == 5 }

        // performClick needs an attached holder, so this waits for position 2 to be laid out. The
        // third row opens the client whose idClient argument is 3.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(3, sectionShows<ClientDetailFragment>().requireArguments().getInt("idClient"))
    }

    @Test
    fun newClientIsSentTheScreenClosesAndTheListShowsIt() {
        openClients().view<View>(R.id.btNuevoCliente).performClick()
        val create = sectionShows<ClientCreateFragment>()
        val save = create.view<View>(R.id.bt_guardar)
        create.view<TextView>(R.id.ti_cif).text = "B28765432"
        create.view<TextView>(R.id.ti_literal).text = "Otra Ferretería"
        // A CIF that already exists is refused with a toast, and the save button stays enabled so
        // the form can be corrected and sent again.
        save.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Ya existe un cliente con el CIF B28765432", ShadowToast.getTextOfLatestToast())
        assertTrue(save.isEnabled)

        // Only the CIF changes; the name typed before is kept, and the new client appears as the
        // sixth row, at index 5.
        create.view<TextView>(R.id.ti_cif).text = "B11223344"
        save.performClick()
        val list = sectionShows<ClientFragment>().view<RecyclerView>(R.id.rvClients)
        waitUntil { list.adapter?.itemCount == 6 }
        assertEquals("B11223344", list.texts(R.id.tvCif)[5])
        assertEquals("Otra Ferretería", list.texts(R.id.tvRazonSocial)[5])
    }

    @Test
    fun detailsTabShowsTheClientAndStartsDialMailAndMap() {
        // Item 1 of the pager is the info tab, selected without smooth scrolling; page 0 holds the
        // reports, as the visits test shows by using page() without switching.
        val info = openDetail(1).apply { view<androidx.viewpager2.widget.ViewPager2>(R.id.vp).setCurrentItem(1, false) }
            .page<ClientInfoFragment>()
        // The fields fill in after the client loads, so the name being non-empty is the signal
        // that all nine values are bound.
        waitUntil { info.view<TextView>(R.id.textNombre).text.isNotEmpty() }
        assertEquals(listOf("Ferretería Hermanos Ruiz S.L.", "B28765432", "Javier Ruiz", "javier@ferreteriaruiz.es",
            "+34 612 345 678", "Madrid", "28009", "Madrid", "Calle de Alcalá 120"),
            listOf(R.id.textNombre, R.id.textCif, R.id.textContactoNombre, R.id.textEmail, R.id.textTelefono1,
                R.id.textProvincia, R.id.textCP, R.id.textLocalidad, R.id.textDireccion).map { info.view<TextView>(it).text.toString() })

        // Each pair is a field and the expected "action data" of the intent that tapping it
        // starts; the map intent's query is the address followed by the locality.
        for ((id, intent) in listOf(R.id.textTelefono1 to "${Intent.ACTION_DIAL} tel:+34 612 345 678",
            R.id.textEmail to "${Intent.ACTION_SENDTO} mailto:javier@ferreteriaruiz.es",
            R.id.textDireccion to "${Intent.ACTION_VIEW} google.navigation:q=Calle de Alcalá 120 Madrid")) {
            info.view<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // intent from its own click.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(intent, "${started.action} ${started.data}")
        }
        // With no app to open it, the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        info.view<View>(R.id.textDireccion).performClick()
        assertEquals("No hay ninguna aplicación para abrirlo", ShadowToast.getTextOfLatestToast())

        // Talleres Giralda has no address: it is hidden, its phone and e-mail are not.
        // The toolbar's back button.
        sectionShows<ClientDetailFragment>().view<Toolbar>(R.id.myToolbar).children.first { it is ImageButton }.performClick()
        // Client 3 is opened directly through the list's nav controller after going back.
        sectionShows<ClientFragment>().findNavController().navigate(ClientFragmentDirections.actionToClientDetail(3))
        val other = sectionShows<ClientDetailFragment>().apply { view<androidx.viewpager2.widget.ViewPager2>(R.id.vp).setCurrentItem(1, false) }
            .page<ClientInfoFragment>()
        // This waits for that client's own name, so the visibility check below runs after its data
        // is bound.
        waitUntil { other.view<TextView>(R.id.textNombre).text == "Talleres Giralda S.L." }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.textDireccion, R.id.textTelefono1, R.id.textEmail).map { other.view<View>(it).visibility })
    }

    @Test
    fun visitsTabListsTheClientsVisitsAndOpensTheCheckOut() {
        // Without switching tabs the pager shows page 0, the reports of client 2.
        val reports = openDetail(2).page<ReportsFragment>()
        val list = reports.view<RecyclerView>(R.id.rvReports)
        // childCount must also be 1 because getChildAt reads the laid-out row, not the adapter.
        waitUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Distribuciones Levante S.A.", row.findViewById<TextView>(R.id.tvItemCalendarClient).text)
        assertEquals("11:30", row.findViewById<TextView>(R.id.tvItemCalendarCheckInHour).text)
        // The check-out arguments carry the maximum distance, so the click waits until the view
        // model's maxDistanceLD has a value; the 200 metres asserted below come from it.
        waitUntil { ViewModelProvider(reports)[CalendarViewModel::class.java].maxDistanceLD.value != null }
        row.findViewById<View>(R.id.btCheckOut).performClick()
        // The calendar entry handed to the check-out screen is the visit shown in the row, with id
        // 3.
        val calendar = sectionShows<CheckOutFragment>().inputArgs.calendar
        assertEquals(3, calendar.id)
        assertEquals(200.0, calendar.distanciaMaxMetros!!, 0.0)
    }

    @Test
    fun reportSendsObservationsLocationCampaignAndTaskAndTheVisitIsListed() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions, an enabled GPS provider and a simulated position are set before the report
        // opens, so the visit can carry latitude, longitude and accuracy.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4169; longitude = -3.7035; accuracy = 8f })
        // origin "501" is passed through the detail to the report and stored as the visit's
        // id_sem.
        openDetail(1, origin = "501").view<View>(R.id.btReportar).performClick()
        val b = FragmentReportBinding.bind(sectionShows<ReportFragment>().requireView())
        // The campaign block appears after loading, and with it the value field.
        waitUntil { b.llCampanya.isShown }
        assertTrue(b.editText1.isShown)

        b.tvObservations.setText("Pedido tomado")
        b.ivSpeechToText.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // The recognizer result is delivered as if the speech activity returned RESULT_OK; the
        // screen appends it to the typed text after a comma and a space.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("volver en mayo")))
        assertEquals("Pedido tomado, volver en mayo", b.tvObservations.text.toString())
        // setText with filter=false fills the dropdown without opening its suggestion list.
        b.dropdownMenu2.setText("Promoción Herramientas", false)
        b.editText1.setText("12.5")
        // Sending returns to the client detail, where the reports page now lists two visits, the
        // new one first.
        b.btCheckIn.performClick()

        val reports = sectionShows<ClientDetailFragment>().page<ReportsFragment>()
        val list = reports.view<RecyclerView>(R.id.rvReports)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("Pedido tomado, volver en mayo", list.texts(R.id.tvItemCalendarComment)[0])
        val visit = visits().last()
        // The values are compared in the same order as the field names: client 1, the logged-in
        // user, origin 501, campaign id 2 for the chosen campaign, 12.5 as a Float, then the
        // simulated position and accuracy.
        assertEquals(listOf<Any?>(1, "u-1001", "501", 2, 12.5f, 40.4169, -3.7035, 8f),
            listOf("id_cliente", "userId", "id_sem", "idAgrupacion", "valorAgrupacion", "latitute", "longitude", "accuracy").map { visit.field(it) })
        // A successful send shows no toast at all.
        assertFalse(ShadowToast.shownToastCount() > 0)
    }
}
