/*
 * Declares asynchronous call and subtype lookups whose results come back through callbacks, each
 * giving either a list on success or a bare error.
 */
package es.selbevo.app.repository.llamadas

interface LlamadasRepository {
    fun getLlamadas(callback: LlamadasCallback)
    fun getLlamadasQuery(query: String?, callback: LlamadasCallback)
    fun getSubtipos(callback: SubtiposCallback)

    interface LlamadasCallback {
        fun onSuccess(llamadas: List<LlamadaDTO>)
        fun onError()
    }

    interface SubtiposCallback {
        fun onSuccess(subtipos: List<Subtipo>)
        fun onError()
    }
}
