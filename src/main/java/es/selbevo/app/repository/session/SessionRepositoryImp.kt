/*
 * Session store that delegates to SelbeVoPrefs, so the session is whatever user those preferences
 * hold.
 */
package es.selbevo.app.repository.session

import es.selbevo.app.common.SelbeVoPrefs
import es.selbevo.app.repository.login.User

class SessionRepositoryImp : SessionRepository {

    /**
     * Logged in means only that a stored user exists.
     */
    override fun isUserLogged(): Boolean = SelbeVoPrefs.getUser() != null
    override fun getUser() = SelbeVoPrefs.getUser()
    override fun save(user: User) = SelbeVoPrefs.save(user)
}
