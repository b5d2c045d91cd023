/*
 * Stores the logged user as one Gson JSON string under a single key in a private preferences file,
 * and reads it back. init must run before getUser or save because prefs is lateinit; getUser gives
 * null when nothing was saved.
 */
package es.selbevo.app.common

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import es.selbevo.app.repository.login.User

/** Keeps the logged user in the app's preferences; MainActivity calls init once. */
object SelbeVoPrefs {
    private const val USER = "user"
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("session", Context.MODE_PRIVATE)
    }

    fun getUser(): User? = prefs.getString(USER, null)?.let { Gson().fromJson(it, User::class.java) }

    fun save(user: User) {
        prefs.edit().putString(USER, Gson().toJson(user)).apply()
    }
}
