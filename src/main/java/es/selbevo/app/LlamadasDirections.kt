package es.selbevo.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of the llamadas graph.
 */
class LlamadasDirections private constructor() {
    companion object {
        fun actionToObservaciones(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_observaciones)
    }
}
