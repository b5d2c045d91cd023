/*
 * Builds the navigation actions that leave the client detail screen: one goes to check-out
 * carrying a calendar, and one goes to the report screen carrying a client id. Callers use the
 * companion factories, which return the private data classes typed only as NavDirections. The
 * navigator then reads actionId and the arguments Bundle from them.
 */
package es.selbevo.app.presentation.client_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selbevo.app.R
import es.selbevo.app.repository.calendar.CalendarDTO
import java.io.Serializable

class ClientDetailFragmentDirections private constructor() {
  private data class ActionClientToCheckOut(
    public val calendar: CalendarDTO,
    public val originClient: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_client_to_checkOut

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a CalendarDTO that implements both is
        // stored as Parcelable. If it implements neither, the exception is thrown only when
        // arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          result.putParcelable("calendar", this.calendar as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          result.putSerializable("calendar", this.calendar as Serializable)
        } else {
          throw UnsupportedOperationException(CalendarDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Both actions store originClient under the same key, and a null value goes into the
        // Bundle as is.
        result.putString("originClient", this.originClient)
        return result
      }
  }

  private data class ActionToReport(
    public val idClient: Int,
    public val originClient: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_report

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("idClient", this.idClient)
        result.putString("originClient", this.originClient)
        return result
      }
  }

  companion object {
    public fun actionClientToCheckOut(calendar: CalendarDTO, originClient: String?): NavDirections
        = ActionClientToCheckOut(calendar, originClient)

    public fun actionToReport(idClient: Int, originClient: String?): NavDirections =
        ActionToReport(idClient, originClient)
  }
}
