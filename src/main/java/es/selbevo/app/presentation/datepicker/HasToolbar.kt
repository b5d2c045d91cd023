package es.selbevo.app.presentation.datepicker

import androidx.appcompat.widget.Toolbar

/**
 * An interface to indicate that this Fragment will set up its own Toolbar, or in other
 * words - we should not set up any global Toolbar for this fragment.
 */
interface HasToolbar {
    /**
     * BaseFragment.onStart installs this as the activity's support action bar.
     */
    val toolbar: Toolbar
}
