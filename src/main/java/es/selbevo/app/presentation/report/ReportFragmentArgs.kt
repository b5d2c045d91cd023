/*
 * Holds the two arguments of the report screen, a client id and a nullable origin string, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "idClient" and
 * "originClient". The to-methods always write both keys. The from-methods read both keys back and
 * throw IllegalArgumentException when either key is absent, so a round trip through either pair
 * gives an equal instance.
 */
package es.selbevo.app.presentation.report

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportFragmentArgs(
    val idClient: Int,
    val originClient: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idClient", this.idClient)
        result.putString("originClient", this.originClient)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idClient", this.idClient)
        result.set("originClient", this.originClient)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportFragmentArgs {
            // Sets the class loader before any value is read, so the Bundle unparcels its contents
            // with this class's loader.
            bundle.classLoader = ReportFragmentArgs::class.java.classLoader
            val __idClient : Int
            if (bundle.containsKey("idClient")) {
                __idClient = bundle.getInt("idClient")
            } else {
                throw IllegalArgumentException("Required argument \"idClient\" is missing and does not have an android:defaultValue")
            }
            val __originClient : String?
            if (bundle.containsKey("originClient")) {
                __originClient = bundle.getString("originClient")
            } else {
                throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
            }
            return ReportFragmentArgs(__idClient, __originClient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportFragmentArgs {
            val __idClient : Int?
            if (savedStateHandle.contains("idClient")) {
                __idClient = savedStateHandle["idClient"]
                // The handle stores boxed values, so a present key holding null is rejected here
                // because idClient is a non-null Int.
                if (__idClient == null) {
                    throw IllegalArgumentException("Argument \"idClient\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idClient\" is missing and does not have an android:defaultValue")
            }
            val __originClient : String?
            if (savedStateHandle.contains("originClient")) {
                // There is no null check here because originClient is nullable, so a null value is
                // kept as it is.
                __originClient = savedStateHandle["originClient"]
            } else {
                throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
            }
            return ReportFragmentArgs(__idClient, __originClient)
        }
    }
}
