/*
 * Builds the navigation actions that leave the client list. One packs a client id and an optional
 * origin into a Bundle; the other is a bare action to the create screen.
 */
package es.selbevo.app.presentation.client

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selbevo.app.R

class ClientFragmentDirections private constructor() {
  private data class ActionToClientDetail(
    val idClient: Int,
    val originClient: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_clientDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("idClient", this.idClient)
        result.putString("originClient", this.originClient)
        return result
      }
  }

  companion object {
    public fun actionToClientDetail(idClient: Int, originClient: String? = null): NavDirections =
        ActionToClientDetail(idClient, originClient)

    public fun actionClientToClientCreate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_client_to_clientCreate)
  }
}
