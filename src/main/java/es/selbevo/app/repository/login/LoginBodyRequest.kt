package es.selbevo.app.repository.login

/**
 * Body of the login request: the credentials typed on the login screen.
 */
class LoginBodyRequest(
    val email: String,
    val password: String
)
