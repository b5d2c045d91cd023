/*
 * Keeps a pending count as read-only LiveData. Because update sets the value directly, it must run
 * on the main thread.
 */
package es.selbevo.app.presentation.client_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ClientDetailViewModel : ViewModel() {
    private val _pendingLD = MutableLiveData<Int>()
    val pendingLD: LiveData<Int> = _pendingLD

    fun update(pending: Int) {
        _pendingLD.value = pending
    }
}
