/*
 * Lists a fixed list of FichajeDTO entries in a RecyclerView, pairing each entry with the one
 * after it. A row shows its entry's time tinted by tipo_check. When a successor exists, the row
 * also shows the successor's time as the end and the span between the two; the last row hides
 * those views.
 */
package es.selbevo.app.presentation.fichaje

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.R
import es.selbevo.app.databinding.CellFichajesBinding
import es.selbevo.app.repository.fichaje.FichajeDTO
import java.text.SimpleDateFormat
import java.util.Locale

class FichajeAdapter(private val fichajes: List<FichajeDTO>) : RecyclerView.Adapter<FichajeAdapter.FichajeVH>() {

    class FichajeVH(private val context: Context,view: View) :
        RecyclerView.ViewHolder(view){
        private val binding = CellFichajesBinding.bind(view)

        /**
         * Must match the whole fecha layout; parse throws on a mismatch rather than returning
         * null.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        fun bind( fichaje: FichajeDTO, nextFichaje: FichajeDTO?) {
            // Expects fecha in the form yyyy-MM-dd HH:mm:ss. Characters 11 to 15 are HH:mm, and a
            // shorter string throws.
            binding.tvHoraComienzo.text = fichaje.fecha.substring(11, 16)
            // tipo_check 0 gives fichajeIn, and any other value, not just 1, gives fichajeOut.
            binding.ivFichaje.setColorFilter(
                ContextCompat.getColor(
                context, if (fichaje.tipo_check == 0) R.color.fichajeIn else R.color.fichajeOut)
            )

            // Rows are recycled, so both branches set visibility explicitly; otherwise a last row
            // could keep end and total views shown from an earlier bind.
            if (nextFichaje != null) {
                binding.tvGuion.visibility = View.VISIBLE
                binding.tvHoraFin.visibility = View.VISIBLE
                binding.tvTotal.visibility = View.VISIBLE

                binding.tvHoraFin.text = nextFichaje.fecha.substring(11, 16)

                // Calcular la diferencia en horas y minutos. Date and time both count, so a
                // clock-out after midnight is measured from the evening before.
                val startTime = timeFormat.parse(fichaje.fecha)
                val endTime = timeFormat.parse(nextFichaje.fecha)

                val diffInMs = endTime!!.time - startTime!!.time
                // Integer division truncates: a span of 2h 35m 59s gives 2 hours and 35 minutes,
                // and the seconds are dropped.
                val diffInHours = diffInMs / (1000 * 60 * 60)
                val diffInMinutes = (diffInMs / (1000 * 60)) % 60

                // Zero parts are left out: 2h 0m shows "2h ", 0h 45m shows "45mins", and a span
                // under a minute or an end before the start gives empty text.
                binding.tvTotal.text = "${if (diffInHours > 0) "${diffInHours}h " else ""}" +
                        if (diffInMinutes > 0) "${diffInMinutes}mins" else ""
            } else {
                binding.tvGuion.visibility = View.GONE
                binding.tvHoraFin.visibility = View.GONE
                binding.tvTotal.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FichajeVH {
        return FichajeVH(
            parent.context,
            LayoutInflater.from(parent.context).inflate(R.layout.cell_fichajes, parent, false))
    }
    override fun onBindViewHolder(holder: FichajeVH, position: Int) {
        val fichaje = fichajes[position]
        val nextFichaje = if (position < fichajes.size - 1) fichajes[position + 1] else null
        holder.bind(fichaje, nextFichaje)
    }

    override fun getItemCount(): Int {
        return fichajes.size
    }
}
