/*
 * Contract for checking, reading and saving the logged-in user.
 */
package es.selbevo.app.repository.session

import es.selbevo.app.repository.login.User

interface SessionRepository {
    fun isUserLogged(): Boolean
    fun getUser(): User?
    fun save(user: User)
}
