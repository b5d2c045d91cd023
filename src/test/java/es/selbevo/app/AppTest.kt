package es.selbevo.app

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import es.selbevo.app.common.SelbeVoPrefs
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.login.LoginBodyRequest
import es.selbevo.app.repository.login.User
import es.selbevo.app.repository.session.SessionRepositoryImp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * Base of the app's tests: each test gets a fresh backend stand-in on a free port, and starts the
 * app as a user would, from MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var backend: BackendServer
    private var controller: ActivityController<MainActivity>? = null
    protected val activity: MainActivity get() = controller!!.get()

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        RetrofitService.baseUrl = backend.baseUrl()
        SelbeVoPrefs.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopBackend() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** The stand-in's data: while a test holds its lock, the stand-in answers no request. */
    fun backendStore(): Any = backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)!!

    /** Runs the main looper for half a second, so that the replies in flight land. */
    fun letRepliesLand() {
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
    }

    /** Logs in against the backend and stores the user, as the login screen does. */
    fun login(email: String = "ana@example.com", password: String = "secreto1"): User {
        val user = RetrofitService.endpoints.login(LoginBodyRequest(email, password)).execute().body()!!
        SessionRepositoryImp().save(user)
        return user
    }

    /** Starts MainActivity and waits until the splash has handed over to login or main. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { screen() !is es.selbevo.app.presentation.splash.SplashFragment && screen()?.view != null }
        return activity
    }

    /** Runs the main looper, advancing its clock, until the condition holds (network replies included). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** The screen the activity's graph `main` shows: splash, login or MainFragment. */
    fun screen(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.primaryNavigationFragment

    fun mainFragment(): MainFragment = screen() as MainFragment

    /** The section screen that MainFragment's navHostFragment shows. */
    fun section(): Fragment? = (mainFragment().childFragmentManager.findFragmentById(R.id.navHostFragment)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Waits until the section shows a T with its view, and returns it. */
    inline fun <reified T : Fragment> sectionShows(): T {
        waitUntil { (section() as? T)?.view != null }
        return section() as T
    }

    /** Taps a drawer entry (R.id.ll_home, ll_client, ...). */
    fun openSection(entry: Int) {
        mainFragment().requireView().findViewById<View>(entry)!!.performClick()
        waitUntil { true }
    }
}
