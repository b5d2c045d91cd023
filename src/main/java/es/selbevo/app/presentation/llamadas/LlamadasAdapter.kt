package es.selbevo.app.presentation.llamadas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.R
import es.selbevo.app.databinding.CellLlamadaBinding
import es.selbevo.app.repository.llamadas.CallType
import es.selbevo.app.repository.llamadas.LlamadaDTO

/**
 * One cell per call: number (and the client the server matched), date, duration, and the call
 * type's icon and colour.
 */
class LlamadasAdapter(
    private val llamadas: List<LlamadaDTO>,
    private val listener: (LlamadaDTO) -> Unit
) : RecyclerView.Adapter<LlamadasAdapter.LlamadaVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LlamadaVH(CellLlamadaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LlamadaVH, position: Int) {
        val llamada = llamadas[position]
        with(holder.binding) {
            tvNumero.text = llamada.razonSocial?.let { "$it · ${llamada.numero}" } ?: llamada.numero
            tvFecha.text = llamada.fecha
            val segundos = llamada.duracion?.toIntOrNull() ?: 0
            tvDuracion.text = "%d:%02d".format(segundos / 60, segundos % 60)
            val (icono, color) = when (CallType.create(llamada.tipo?.toIntOrNull() ?: 0)) {
                CallType.Incoming -> R.drawable.ic_call_received to R.color.llamadaEntrante
                CallType.Outgoing -> R.drawable.ic_call_made to R.color.llamadaSaliente
                CallType.Missed -> R.drawable.ic_call_missed to R.color.llamadaPerdida
                CallType.Voicemail -> R.drawable.ic_call_voicemail to R.color.llamadaEntrante
                CallType.Rejected -> R.drawable.ic_call_blocked to R.color.llamadaRechazada
                CallType.Blocked -> R.drawable.ic_call_blocked to R.color.llamadaRechazada
                CallType.Unknown -> R.drawable.ic_call_other to R.color.llamadaSaliente
            }
            ivIcono.setImageResource(icono)
            ivIcono.setColorFilter(ContextCompat.getColor(root.context, color))
            root.setOnClickListener { listener(llamada) }
        }
    }

    override fun getItemCount(): Int = llamadas.size

    class LlamadaVH(val binding: CellLlamadaBinding) : RecyclerView.ViewHolder(binding.root)
}
