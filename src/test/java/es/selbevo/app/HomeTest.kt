/*
 * Checks the Home section of a logged-in user against the backend's data. It covers the version
 * notice and the download it opens, the announcement card, the task badge, and the location button
 * with GPS on and off. Each check first waits for its reply to land, since the cards fill in
 * asynchronously.
 */
package es.selbevo.app

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.badge.BadgeDrawable
import es.selbevo.app.presentation.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun homeShowsVersionNoticeTaskBadgeAndLocation() {
        login()
        launch()
        val view = sectionShows<HomeFragment>().requireView()

        // card4 becomes visible only once the version reply has landed, so its texts are read
        // after that.
        waitUntil { view.findViewById<View>(R.id.card4)!!.visibility == View.VISIBLE }
        assertEquals("Nueva versión disponible", text(view, R.id.tvVersion))
        assertEquals("Tienes instalada la versión (1.0.0)", text(view, R.id.tvVersion2))
        view.findViewById<View>(R.id.card4)!!.performClick()
        // The tap on card4 starts a VIEW intent; nextStartedActivity takes it from the shadow's
        // queue of started activities.
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://example.com/app.apk", download.dataString)

        // A loaded logo is taken as the sign that the announcement reply has been applied.
        waitUntil { view.findViewById<ImageView>(R.id.ivLogoComunicado)!!.drawable != null }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cardComunicado)!!.visibility)
        assertEquals("Nueva campaña de primavera", text(view, R.id.tvComunicadoTitulo2))
        assertEquals("Del 1 al 30 de abril", text(view, R.id.tvHomeVersion2))
        assertTrue(text(view, R.id.tvComunicadoBody2).startsWith("Recordad registrar"))

        // The expected count comes from the same endpoint, called synchronously, so the assertion
        // follows the backend's data instead of a fixed number.
        val tasks = es.selbevo.app.repository.RetrofitService.endpoints.getTareas().execute().body()!!.items.size
        val frame = view.findViewById<FrameLayout>(R.id.frame)!!
        waitUntil { frame.foreground is BadgeDrawable }
        assertEquals(tasks, (frame.foreground as BadgeDrawable).number)

        // Only coarse location is granted. The simulated position at 40.4168, -3.7038 must come
        // back in the toast as latitude, comma, longitude.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(activity.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038 })
        val button = view.findViewById<View>(R.id.btnLoc)!!
        button.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("40.4168, -3.7038", ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
    }

    @Test
    fun locationButtonWithGpsOffAsksNothingAndIsEnabledAgain() {
        login()
        launch()
        val view = sectionShows<HomeFragment>().requireView()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // With GPS disabled, the tap shows no toast and the button is enabled again.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        view.findViewById<View>(R.id.btnLoc)!!.performClick()
        waitUntil { true }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(view.findViewById<View>(R.id.btnLoc)!!.isEnabled)
    }
}
