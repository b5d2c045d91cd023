/*
 * Builds the navigation action from the calendar screen to checkout, carrying the chosen
 * CalendarDTO and an optional origin client string. The private action class can only be reached
 * through the companion factory. Its arguments Bundle is rebuilt each time the property is read.
 */
package es.selbevo.app.presentation.calendar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selbevo.app.R
import es.selbevo.app.repository.calendar.CalendarDTO
import java.io.Serializable

class CalendarFragmentDirections private constructor() {
  public companion object {
    public fun actionCalendarToCheckout(calendar: CalendarDTO, originClient: String?):
        NavDirections = ActionCalendarToCheckout(calendar, originClient)
  }

  private data class ActionCalendarToCheckout(
    public val calendar: CalendarDTO,
    public val originClient: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_calendar_to_checkout

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage form is picked at runtime, trying Parcelable first and then Serializable. A
        // CalendarDTO that implements neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          result.putParcelable("calendar", this.calendar as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          result.putSerializable("calendar", this.calendar as Serializable)
        } else {
          throw
              UnsupportedOperationException("${CalendarDTO::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("originClient", this.originClient)
        return result
      }
  }
}
