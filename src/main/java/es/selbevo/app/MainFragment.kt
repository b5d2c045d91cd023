/*
 * Swaps which section graph is shown in the nested navigation host inside the drawer screen. All
 * six drawer entries, and the showTareas and showClientes calls, go through show, which replaces
 * the host's graph and then closes the drawer. The drawer and the host are looked up from the
 * current view on every call, so these methods need the view to exist; requireView throws when it
 * does not.
 */
package es.selbevo.app

import android.os.Bundle
import android.view.View
import androidx.annotation.NavigationRes
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The main screen: a drawer around a NavHostFragment that shows one section graph at a time.
 * Section screens reach it as parentFragment?.parentFragment.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    private val sections = mapOf(
        R.id.ll_home to R.navigation.home,
        R.id.ll_client to R.navigation.client,
        R.id.ll_calendar to R.navigation.calendar,
        R.id.ll_fichaje to R.navigation.fichajes,
        R.id.ll_llamada to R.navigation.llamadas,
        R.id.ll_tareas to R.navigation.tareas
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for ((entry, graph) in sections) {
            view.findViewById<View>(entry)!!.setOnClickListener { show(graph) }
        }
    }

    fun openDrawer() {
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START)
    }

    fun showTareas() = show(R.navigation.tareas)

    fun showClientes() = show(R.navigation.client)

    private fun show(@NavigationRes graph: Int) {
        val host = childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // setGraph starts the new graph at its start destination, so the back stack of the section
        // shown before is dropped.
        host.navController.setGraph(graph)
        requireView().findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)
    }
}
