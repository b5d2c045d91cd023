/*
 * Contract for three independent lookups (version, a tareas count as an Int, and the comunicado),
 * each answered through its own success and error callback pair.
 */
package es.selbevo.app.repository.home

interface HomeRepository {
    fun getVersion(callback: VersionCallback)
    fun getTareas(callback: TareasCallback)
    fun getComunicado(callback: ComunicadoCallback)

    interface VersionCallback {
        fun onSuccess(version: VersionDTO)

        fun onError()
    }
    interface TareasCallback {
        fun onSuccess(tareas: Int)

        fun onError()
    }
    interface ComunicadoCallback {
        fun onSuccess(comunicado: ComunicadoDTO)

        fun onError()
    }
}
