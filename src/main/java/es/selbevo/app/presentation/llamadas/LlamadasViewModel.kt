package es.selbevo.app.presentation.llamadas

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CallLog
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selbevo.app.repository.EndPoints
import es.selbevo.app.repository.llamadas.LlamadaDTO
import es.selbevo.app.repository.llamadas.LlamadaRegistro
import es.selbevo.app.repository.llamadas.LlamadasRepository
import es.selbevo.app.repository.llamadas.Subtipo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LlamadasViewModel(private val repository: LlamadasRepository) : ViewModel() {

    private val _llamadasLD = MutableLiveData<List<LlamadaDTO>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _subtiposLD = MutableLiveData<List<Subtipo>>()

    val llamadasLD: LiveData<List<LlamadaDTO>> = _llamadasLD
    val loading: LiveData<Boolean> = _loading
    val subtiposLD: LiveData<List<Subtipo>> = _subtiposLD

    private val llamadasCallback = object : LlamadasRepository.LlamadasCallback {
        override fun onSuccess(llamadas: List<LlamadaDTO>) {
            _llamadasLD.value = llamadas
            _loading.value = false
        }

        override fun onError() {
            _loading.value = false
        }
    }

    /** The subtypes are loaded once, so the detail screen has them when a call is tapped. */
    init {
        repository.getSubtipos(object : LlamadasRepository.SubtiposCallback {
            override fun onSuccess(subtipos: List<Subtipo>) {
                _subtiposLD.value = subtipos
            }

            // No subtypes: the detail screen then refuses to send until one is chosen.
            override fun onError() {
                _subtiposLD.value = emptyList()
            }
        })
    }

    fun loadLlamadas() {
        _loading.value = true
        repository.getLlamadas(llamadasCallback)
    }

    fun loadLlamadasQuery(q: String) {
        _loading.value = true
        repository.getLlamadasQuery(q, llamadasCallback)
    }

    /**
     * Reads the device's call log (nothing without READ_CALL_LOG) and sends it with callList; the server
     * skips calls it already has. The list reloads once the server has them.
     */
    fun updateLlamadas(endpoints: EndPoints, context: Context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) return
        val fecha = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val registros = arrayListOf<LlamadaRegistro>()
        context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.DURATION),
            null, null, CallLog.Calls.DATE + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                registros.add(
                    LlamadaRegistro(c.getString(0), fecha.format(Date(c.getLong(1))), c.getString(2), c.getString(3), null, null)
                )
            }
        }
        endpoints.insertCrmCall(registros).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                Log.i("&&API_Response", "Llamadas enviadas: ${response.code()}")
                loadLlamadas()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.e("&&API_Response", "Error enviando llamadas: $t")
            }
        })
    }
}
