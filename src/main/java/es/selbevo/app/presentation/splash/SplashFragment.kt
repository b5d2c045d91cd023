/*
 * Shows the splash layout and observes the pair built by zipLiveData from the splash-load and
 * logged-in LiveData of its view model. Each emission navigates to the main screen when the user
 * is logged in, or to login otherwise. The navigation options pop up to the splash destination
 * inclusively, so going back from either target does not return here.
 */
package es.selbevo.app.presentation.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.zipLiveData
import es.selbevo.app.databinding.FragmentSplashBinding

class SplashFragment : BaseFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    private val viewModel: SplashViewModel by viewModels{SplashVMFactory()}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        set_binding(FragmentSplashBinding.bind(view))

        // The first element of the pair is ignored, and only the boolean userLogged picks the
        // destination.
        zipLiveData(viewModel.loadSplashLD, viewModel.userLoggedLD).observe(viewLifecycleOwner) {
            val (_, userLogged) = it

            // Remove the splash screen from the back stack
            val animation = fragmentAnimation()
                .setPopUpTo(R.id.splashFragment, true).build()

            if(userLogged)
                findNavController().navigate(SplashFragmentDirections.actionToMain(),animation)
            else
                findNavController().navigate(SplashFragmentDirections.actionToLogin(),animation)

        }

    }

}
