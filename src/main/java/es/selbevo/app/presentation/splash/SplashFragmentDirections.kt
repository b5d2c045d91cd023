/*
 * Exposes the two argument-free navigation actions out of the splash screen, to login and to main.
 * The private constructor leaves only these companion factories.
 */
package es.selbevo.app.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selbevo.app.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login)

        fun actionToMain(): NavDirections = ActionOnlyNavDirections(R.id.action_to_main)
    }
}
