/*
 * Response of getVersion: a version string, a required Message and a url.
 */
package es.selbevo.app.repository.home

class VersionDTO(
    val version: String,
    val msg: Message,
    val url: String
)
