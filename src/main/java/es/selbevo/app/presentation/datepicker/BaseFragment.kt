package es.selbevo.app.presentation.datepicker

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A base [Fragment] which helps us take care of the back button behaviors regarding title and
 * navigation icon.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract val titleRes: Int?

    override fun onStart() {
        super.onStart()

        // Runs before the action bar is read below, so a fragment with its own toolbar has that
        // toolbar as the support action bar.
        if (this is HasToolbar) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        }

        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar

        if (this is HasBackButton) {
            // A null titleRes gives an empty title instead of leaving the previous screen's title
            // in place.
            actionBar?.title = if (titleRes != null) context?.getString(titleRes!!) else ""
            actionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            actionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    override fun onStop() {
        super.onStop()
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (this is HasBackButton && actionBar != null) {
            actionBar.title = "Título"
        }
        // Up navigation is turned back on at stop for every fragment, whether or not it has a back
        // button.
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar installed in onStart goes, which gives the activity its own action bar back.
        if (this is HasToolbar) activity.setSupportActionBar(null)
    }
}
