/*
 * Checks the splash routing: with no stored user, launch() ends on LoginFragment; once login() has
 * stored one, it ends on MainFragment with Home as its section.
 */
package es.selbevo.app

import es.selbevo.app.presentation.home.HomeFragment
import es.selbevo.app.presentation.login.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun splashHandsOverToLoginWithoutStoredUser() {
        launch()
        assertTrue(screen() is LoginFragment)
    }

    @Test
    fun splashHandsOverToMainWithHomeWhenUserIsStored() {
        login()
        launch()
        assertTrue(screen() is MainFragment)
        sectionShows<HomeFragment>()
    }
}
