/*
 * Drives the login screen through its fields and button. Empty fields are rejected locally, and a
 * wrong password keeps the login screen and shows a toast. The right password stores the user,
 * opens main and makes the next start skip login. No test calls login() first, so launch() ends on
 * LoginFragment.
 */
package es.selbevo.app

import android.widget.Button
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import es.selbevo.app.common.SelbeVoPrefs
import es.selbevo.app.presentation.home.HomeFragment
import es.selbevo.app.presentation.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * Works only while screen() is the login fragment, since it looks up that fragment's fields
     * and button.
     */
    private fun typeAndSend(email: String, password: String) {
        val view = screen()!!.requireView()
        view.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        view.findViewById<EditText>(R.id.etPassword)!!.setText(password)
        view.findViewById<Button>(R.id.btAccederHome)!!.performClick()
    }

    @Test
    fun emptyFieldsShowRequiredAndSendNothing() {
        launch()
        typeAndSend("", "")
        // One pass of the looper lets the click's validation run before the errors are read.
        waitUntil { true }
        val view = screen()!!.requireView()
        val required = activity.getString(R.string.required)
        assertEquals(required, view.findViewById<EditText>(R.id.etEmail)!!.error)
        assertEquals(required, view.findViewById<EditText>(R.id.etPassword)!!.error)
        assertTrue(view.findViewById<Button>(R.id.btAccederHome)!!.isEnabled)
        assertNull(SelbeVoPrefs.getUser())
    }

    @Test
    fun wrongPasswordKeepsLoginAndTellsUser() {
        launch()
        typeAndSend("ana@example.com", "mala")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(screen() is LoginFragment)
        assertNull(SelbeVoPrefs.getUser())
    }

    @Test
    fun rightPasswordSavesUserOpensMainAndNextStartSkipsLogin() {
        launch()
        typeAndSend("ana@example.com", "secreto1")
        waitUntil { screen() is MainFragment }
        sectionShows<HomeFragment>()
        // The stored user is the one the backend returned for these credentials.
        assertEquals("u-1001", SelbeVoPrefs.getUser()!!.id)
        // Login left the back stack: Back from main does not return to it.
        assertNull((activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController.previousBackStackEntry)

        // A second activity in the same process reads the stored user, so its splash should go
        // straight to MainFragment.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { next.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.primaryNavigationFragment is MainFragment }
    }
}
