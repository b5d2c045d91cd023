/*
 * Contract for loading fichajes, loading tareas between two date strings, and posting one
 * FichajeBodyRequest, each answered through a callback. Every callback pair splits a success path
 * from a parameterless onError, so callers receive no failure detail.
 */
package es.selbevo.app.repository.fichaje

import es.selbevo.app.repository.tareas.TareasRepository

interface FichajeRepository {
    fun getFichajes(callback: FichajeCallback)
    fun getTareas(
        fechaInicio: String,
        fechaFin: String,
        callback: TareasRepository.TareasCallback
    )
    fun postFichaje(fichaje: FichajeBodyRequest, callback: PostFichajeCallback)

    interface FichajeCallback {
        fun onSuccess(fichajes: List<FichajeDTO>)

        fun onError()
    }
    interface PostFichajeCallback {
        fun onSuccess()

        fun onError()
    }
}
