/*
 * Contract for loading tasks, all or filtered by nullable text and dates, with results delivered
 * only through TareasCallback.
 */
package es.selbevo.app.repository.tareas

interface TareasRepository {
    fun getTareas(callback: TareasCallback)

    fun getTareasQuery(fechaInicio: String?, fechaFin: String?, query: String?, callback: TareasCallback)

    interface TareasCallback {
        fun onSuccess(tareas: TareasDTO)
        fun onError()
    }
}
