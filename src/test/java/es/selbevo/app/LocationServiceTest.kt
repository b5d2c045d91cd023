/*
 * Checks LocationService when MainActivity starts it. It covers the foreground notification, one
 * debug log line per location update, and one GPS listener per start command with none left after
 * destroy. It also checks that the service keeps the previous uncaught exception handler in the
 * chain. A second case takes the permission back before the service runs.
 */
package es.selbevo.app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.util.Log
import es.selbevo.app.services.LocationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog

class LocationServiceTest : AppTest() {
    /**
     * Read when the test instance is built, before any test swaps the handler.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun logToMemory() {
        // Clearing the log keeps earlier tests' lines out of messages.
        ShadowLog.clear()
    }

    /** LocationService replaces the process's default handler; give the other tests theirs back. */
    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /**
     * Starts the service the way MainActivity asks for it once location is granted; the permission
     * may be taken back before the service runs.
     */
    private fun startedService(revoked: Boolean = false): ServiceController<LocationService> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        login()
        launch()
        // This is the intent MainActivity sent once coarse location was granted; building the
        // service from it gives the service what the app asked for.
        val intent = shadowOf(activity.application).nextStartedService
        assertEquals(LocationService::class.java.name, intent.component!!.className)
        // Revoking after launch means MainActivity has already asked for the service, but create
        // then runs without the permission.
        if (revoked) shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1)
    }

    private fun messages(tag: String) = ShadowLog.getLogsForTag(tag).filter { it.type == Log.DEBUG }.map { it.msg }

    @Test
    fun startedByTheAppGoesForegroundAndLogsLocationUpdatesUntilDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        var crashed: Throwable? = null
        // Installed before the service starts, so this is the handler the service finds and must
        // pass exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashed = e }
        val controller = startedService()
        val service = controller.get()

        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals("Servicio de localización", shadowOf(notification).contentTitle)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038 })
        waitUntil { messages("&&BackgroundService").contains("40.4168tifu") }
        assertTrue(messages("&&BackgroundService").contains("-3.7038tifu"))

        // A new start command replaces the updates; destroying the service ends them.
        controller.startCommand(0, 2)
        // A second start command leaves one GPS listener, not two, and destroy removes it.
        assertEquals(1, manager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        controller.destroy()
        assertEquals(0, manager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)

        // An uncaught exception still reaches the handler the app had before.
        Thread { throw IllegalStateException("fallo") }.apply { start(); join() }
        // join makes sure the thread has ended and its exception has gone through the handler
        // chain before crashed is read.
        assertEquals("fallo", crashed?.message)
    }

    @Test
    fun withoutLocationPermissionLogsDeniedAndStillNotifies() {
        val service = startedService(revoked = true).get()
        assertTrue(messages("&&LocationService").contains("Permission denied"))
        assertTrue(shadowOf(service).lastForegroundNotification != null)
    }
}
