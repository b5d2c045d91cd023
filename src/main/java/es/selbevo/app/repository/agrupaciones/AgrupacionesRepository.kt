/*
 * Gets grouping data for a query and reports the result through an async callback.
 */
package es.selbevo.app.repository.agrupaciones

interface AgrupacionesRepository {

    fun getAgrupaciones(query: String, callback: AgrupacionesCallback)

    interface AgrupacionesCallback {
        fun onSuccess(agrupaciones: AgrupacionesDTO)
        fun onError()
    }
}
