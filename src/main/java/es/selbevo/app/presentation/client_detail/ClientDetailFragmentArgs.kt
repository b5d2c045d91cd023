/*
 * Holds the two navigation arguments of the client detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "idClient" and "originClient". When reading, both
 * keys are required, and a missing key throws IllegalArgumentException. originClient may still be
 * present with a null value. Writing and reading use the same key strings, so a round trip gives
 * back an equal instance.
 */
package es.selbevo.app.presentation.client_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClientDetailFragmentArgs(
    val idClient: Int,
    val originClient: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idClient", this.idClient)
        result.putString("originClient", this.originClient)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idClient", this.idClient)
        result.set("originClient", this.originClient)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClientDetailFragmentArgs {
            // Setting the class loader lets the bundle unparcel its contents with this app's
            // classes before any value is read.
            bundle.setClassLoader(ClientDetailFragmentArgs::class.java.classLoader)
            val __idClient : Int
            if (bundle.containsKey("idClient")) {
                // getInt would silently return 0 for an absent key, so the containsKey check above
                // is what makes the id required.
                __idClient = bundle.getInt("idClient")
            } else {
                throw IllegalArgumentException("Required argument \"idClient\" is missing and does not have an android:defaultValue")
            }
            val __originClient : String?
            if (bundle.containsKey("originClient")) {
                // A key that is present but holds null is accepted and gives a null origin.
                __originClient = bundle.getString("originClient")
            } else {
                throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
            }
            return ClientDetailFragmentArgs(__idClient, __originClient)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClientDetailFragmentArgs {
            // Declared nullable because the handle can store an explicit null; for example, a
            // handle with "idClient" set to null throws below instead of building args.
            val __idClient : Int?
            if (savedStateHandle.contains("idClient")) {
                __idClient = savedStateHandle["idClient"]
                if (__idClient == null) {
                    throw IllegalArgumentException("Argument \"idClient\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idClient\" is missing and does not have an android:defaultValue")
            }
            val __originClient : String?
            if (savedStateHandle.contains("originClient")) {
                // Unlike idClient, a stored null origin is accepted as it is.
                __originClient = savedStateHandle["originClient"]
            } else {
                throw IllegalArgumentException("Required argument \"originClient\" is missing and does not have an android:defaultValue")
            }
            return ClientDetailFragmentArgs(__idClient, __originClient)
        }
    }
}
