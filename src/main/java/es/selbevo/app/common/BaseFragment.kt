package es.selbevo.app.common

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import es.selbevo.app.R

/**
 * Base of every screen: holds the screen's view binding. Screens set it in onViewCreated as
 * `_binding = X` or `set_binding(X)` and read it as `binding` or `getBinding()`. It is kept until the
 * next view replaces it, so replies that arrive after the screen was left touch the old views only.
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    @set:JvmName("assignBinding")
    var _binding: VB? = null

    @get:JvmName("requireBinding")
    val binding: VB get() = _binding!!

    fun getBinding(): VB = binding

    fun set_binding(value: VB?) {
        _binding = value
    }

    /** The app's slide animations; callers add their pop-up options and build. */
    fun fragmentAnimation(): NavOptions.Builder = NavOptions.Builder()
        .setEnterAnim(R.anim.enter)
        .setExitAnim(R.anim.exit)
        .setPopEnterAnim(R.anim.pop_enter)
        .setPopExitAnim(R.anim.pop_exit)

    /** The toolbar's navigation button goes back to the previous screen. */
    fun setupBackButton(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    fun showAlertDialog(block: AlertDialog.Builder.() -> Unit) {
        AlertDialog.Builder(requireContext()).apply(block).show()
    }
}
