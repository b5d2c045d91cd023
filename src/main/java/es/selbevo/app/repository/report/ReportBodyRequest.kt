/*
 * Request body for insertReport, filled from its arguments in the same order; the last three
 * values may be null.
 */
package es.selbevo.app.repository.report

import es.selbevo.app.repository.login.User

class ReportBodyRequest(
    val idClient : Int,
    val user : User,
    val observations : String,
    val latitute : Double,
    val longitude : Double,
    val accuracy : Float,
    val id_sem : String?,
    var idAgrupacion : Int?,
    var valorAgrupacion : Float?
)
