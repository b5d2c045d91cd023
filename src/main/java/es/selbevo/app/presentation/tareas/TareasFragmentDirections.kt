/*
 * Builds the navigation actions that leave the task screen, as NavDirections objects a
 * NavController can follow. Two actions carry no arguments and use ActionOnlyNavDirections. The
 * client-detail action wraps its two values in a private data class, which packs them into a
 * Bundle when its arguments are read.
 */
package es.selbevo.app.presentation.tareas

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selbevo.app.R

class TareasFragmentDirections private constructor() {
    private data class ActionToClientDetail(
        val idClient: Int,
        val originClient: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_clientDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built each time arguments is read, so it always reflects this
                // instance's two values.
                val result = Bundle()
                result.putInt("idClient", this.idClient)
                // A null originClient is still stored under its key, as a null string.
                result.putString("originClient", this.originClient)
                return result
            }
    }

    companion object {
        fun actionToTareasDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_tareasDetail)

        fun actionToClientDetail(idClient: Int, originClient: String?): NavDirections =
            ActionToClientDetail(idClient, originClient)

        fun actionToDatePicker(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_datePicker)
    }
}
