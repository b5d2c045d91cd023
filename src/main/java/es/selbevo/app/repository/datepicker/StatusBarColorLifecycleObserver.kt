/*
 * Tints the activity's status bar while the observed owner is started and restores colorPrimary
 * when it stops. onStart applies the colour, onStop reverts it, and onDestroy drops the activity
 * reference.
 */
package es.selbevo.app.repository.datepicker

import android.app.Activity
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.View.SYSTEM_UI_FLAG_VISIBLE
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import es.selbevo.app.R
import java.lang.ref.WeakReference

class StatusBarColorLifecycleObserver(
    activity: Activity,
    @ColorInt private val statusBarColor: Int
) : DefaultLifecycleObserver {

    /**
     * A luminance above 0.5 counts as light, so dark status-bar icons are requested for contrast.
     */
    private val isLightColor = ColorUtils.calculateLuminance(statusBarColor) > 0.5
    private val defaultStatusBarColor =
        activity.getColorCompat(R.color.colorPrimary)
    /**
     * Held weakly so the observer does not keep the activity alive; callbacks do nothing once it
     * is gone.
     */
    private val activity = WeakReference(activity)

    override fun onStart(owner: LifecycleOwner) {
        activity.get()?.window?.apply {
            setStatusBarColor(statusBarColor)
            if (isLightColor) {
                // Assigning this value replaces any other system UI flags that were set.
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        activity.get()?.window?.apply {
            setStatusBarColor(defaultStatusBarColor)
            if (isLightColor) {
                decorView.systemUiVisibility = SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity.clear()
    }
}
