/*
 * Declares a callback-based login; onSuccess carries whether it succeeded and, optionally, the
 * user.
 */
package es.selbevo.app.repository.login

interface LoginRepository {

    fun login(email: String, password: String, callback: LoginCallback)

    interface LoginCallback {
        fun onSuccess(success: Boolean, user: User? = null)
        fun onError()
    }
}
