/*
 * Holds a user's numeric id, crm, name and email, all non-null.
 */
package es.selbevo.app.repository.login

data class UserProfile(
    val id: Int,
    val crm: String,
    val name: String,
    val email: String
)
