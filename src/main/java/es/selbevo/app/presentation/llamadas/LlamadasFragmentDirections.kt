/*
 * Builds the two navigation actions from the calls screen: the detail action wraps its id
 * directly, and the observations action is taken from LlamadasDirections.
 */
package es.selbevo.app.presentation.llamadas

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import es.selbevo.app.LlamadasDirections
import es.selbevo.app.R

class LlamadasFragmentDirections private constructor() {
    companion object {
        fun actionToLlamadasDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_llamadasDetail)
        fun actionToObservaciones(): NavDirections =
            LlamadasDirections.actionToObservaciones()
    }
}
