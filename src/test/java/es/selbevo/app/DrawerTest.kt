/*
 * Checks the navigation drawer of MainFragment. Each drawer entry shows its section and closes the
 * drawer, and each section's toolbar button opens the drawer again. Two Home cards open the tasks
 * and clients sections. Both tests log in before launching, so the splash hands over to main with
 * Home as the first section.
 */
package es.selbevo.app

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import es.selbevo.app.presentation.calendar.CalendarFragment
import es.selbevo.app.presentation.client.ClientFragment
import es.selbevo.app.presentation.fichaje.FichajeFragment
import es.selbevo.app.presentation.home.HomeFragment
import es.selbevo.app.presentation.llamadas.LlamadasFragment
import es.selbevo.app.presentation.tareas.TareasFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DrawerTest : AppTest() {

    /** The drawer, with its slide moved on to the current time (Robolectric draws no frames). */
    private fun drawer() = mainFragment().requireView().findViewById<DrawerLayout>(R.id.drawer_layout)!!
        .apply { computeScroll() }

    /** Taps the section's toolbar button and checks that it opens the drawer. */
    private fun toolbarOpensDrawer(screen: Fragment) {
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.myToolbar)!!
        // The toolbar's navigation icon is its ImageButton child; first throws if a section's
        // toolbar has none.
        toolbar.children.first { it is ImageButton }.performClick()
        waitUntil { drawer().isDrawerOpen(GravityCompat.START) }
    }

    @Test
    fun eachEntryShowsItsSectionAndEachToolbarOpensTheDrawer() {
        login()
        launch()
        toolbarOpensDrawer(sectionShows<HomeFragment>())
        // The list ends with ll_home so that the loop comes back to Home, which the final
        // assertion checks.
        val sections = listOf(
            R.id.ll_client to ClientFragment::class.java,
            R.id.ll_calendar to CalendarFragment::class.java,
            R.id.ll_fichaje to FichajeFragment::class.java,
            R.id.ll_llamada to LlamadasFragment::class.java,
            R.id.ll_tareas to TareasFragment::class.java,
            R.id.ll_home to HomeFragment::class.java
        )
        for ((entry, screen) in sections) {
            openSection(entry)
            // Waiting for the drawer to be closed as well checks that tapping an entry closes the
            // drawer that the previous step opened.
            waitUntil { screen.isInstance(section()) && section()!!.view != null && !drawer().isDrawerOpen(GravityCompat.START) }
            toolbarOpensDrawer(section()!!)
        }
        assertTrue(section() is HomeFragment)
    }

    @Test
    fun homeCardsOpenTasksAndClients() {
        login()
        launch()
        // card2 leads to the tasks section. card3, tapped after going back to Home through the
        // drawer, leads to the clients section.
        sectionShows<HomeFragment>().requireView().findViewById<android.view.View>(R.id.card2)!!.performClick()
        sectionShows<TareasFragment>()
        openSection(R.id.ll_home)
        sectionShows<HomeFragment>().requireView().findViewById<android.view.View>(R.id.card3)!!.performClick()
        sectionShows<ClientFragment>()
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))
    }
}
