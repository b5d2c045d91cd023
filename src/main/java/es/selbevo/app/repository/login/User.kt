/*
 * Pairs a user id string with that user's profile, both required.
 */
package es.selbevo.app.repository.login

data class User(
    val id: String,
    val profile: UserProfile
)
