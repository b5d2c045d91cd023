/*
 * Carries the check-out screen's two navigation arguments, a CalendarDTO and a nullable origin
 * client string, and converts them to and from a Bundle or a SavedStateHandle. On writing, the
 * calendar is stored as Parcelable or Serializable depending on which interface CalendarDTO's
 * class implements. On reading, both keys must be present and the calendar must be non-null, or
 * IllegalArgumentException is thrown. Writers and readers must use the same key strings,
 * "calendar" and "originClient".
 */
package es.selbevo.app.presentation.check_out

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import es.selbevo.app.repository.calendar.CalendarDTO
import java.io.Serializable

data class CheckOutFragmentArgs(
  public val calendar: CalendarDTO,
  public val originClient: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the CalendarDTO class, not at this instance, so every call takes the same
    // branch. If the class implements neither interface, nothing is written and
    // UnsupportedOperationException is thrown.
    if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
      result.putParcelable("calendar", this.calendar as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
      result.putSerializable("calendar", this.calendar as Serializable)
    } else {
      throw UnsupportedOperationException(CalendarDTO::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null originClient is still stored under its key, so fromBundle's containsKey check passes
    // and the null round-trips instead of being rejected as missing.
    result.putString("originClient", this.originClient)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
      result.set("calendar", this.calendar as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
      result.set("calendar", this.calendar as Serializable)
    } else {
      throw UnsupportedOperationException(CalendarDTO::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("originClient", this.originClient)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so the stored
      // calendar object can be rebuilt.
      bundle.classLoader = CheckOutFragmentArgs::class.java.classLoader
      val __calendar : CalendarDTO?
      if (bundle.containsKey("calendar")) {
        if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          // The untyped value is cast to a nullable CalendarDTO so that a stored null reaches the
          // explicit null check below instead of failing the cast.
          __calendar = bundle.get("calendar") as CalendarDTO?
        } else {
          throw UnsupportedOperationException(CalendarDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__calendar == null) {
          throw IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue")
      }
      val __originClient : String?
      if (bundle.containsKey("originClient")) {
        // Only the key's presence is required here; a null value is accepted, unlike for calendar.
        __originClient = bundle.getString("originClient")
      } else {
        throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
      }
      return CheckOutFragmentArgs(__calendar, __originClient)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckOutFragmentArgs {
      val __calendar : CalendarDTO?
      if (savedStateHandle.contains("calendar")) {
        if (Parcelable::class.java.isAssignableFrom(CalendarDTO::class.java) ||
            Serializable::class.java.isAssignableFrom(CalendarDTO::class.java)) {
          // Unlike fromBundle, this path sets no class loader and reads the typed value straight
          // from the handle.
          __calendar = savedStateHandle.get<CalendarDTO?>("calendar")
        } else {
          throw UnsupportedOperationException(CalendarDTO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__calendar == null) {
          throw IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue")
      }
      val __originClient : String?
      if (savedStateHandle.contains("originClient")) {
        // As in fromBundle, a present key with a null value yields a null originClient.
        __originClient = savedStateHandle["originClient"]
      } else {
        throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
      }
      return CheckOutFragmentArgs(__calendar, __originClient)
    }
  }
}
