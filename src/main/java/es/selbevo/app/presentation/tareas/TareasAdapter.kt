/*
 * Binds a list of task records to cards showing header, state, type, notes, target, grouping and
 * business name, plus a nested list of interactions. onBindViewHolder only assigns the record. The
 * setter of tarea in the holder rewrites every view and reattaches both listeners for that record.
 * Card taps go to listener, and toolbar menu items go to menuListener with the item's string form.
 * The holder keeps the parent ViewGroup so it can inflate the interaction rows.
 */
package es.selbevo.app.presentation.tareas

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.R
import es.selbevo.app.databinding.CellTareaBinding
import es.selbevo.app.repository.tareas.TareaDTO
import java.util.Locale

class TareasAdapter(private val tareas: List<TareaDTO>, private val menuListener: (tarea: TareaDTO, menu: String) -> Unit, private val listener: (tarea: TareaDTO) -> Unit) : RecyclerView.Adapter<TareasAdapter.TareaVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TareaVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_tarea, parent, false)
        return TareaVH(view, menuListener, listener, parent)
    }

    override fun onBindViewHolder(holder: TareaVH, position: Int) {
        // Assigning runs the tarea setter, which does all the view work for this position.
        holder.tarea = tareas[position]
    }

    override fun getItemCount(): Int {
        return tareas.size
    }

    class TareaVH(itemView: View, val menuListener: (tarea: TareaDTO, menu: String) -> Unit, val listener: (tarea: TareaDTO) -> Unit, val parent: ViewGroup) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = CellTareaBinding.bind(itemView)
        /**
         * Setting null only clears the field. The views and listeners keep the previous task.
         */
        var tarea: TareaDTO? = null
            set(value) {
                field = value
                if (value != null) {
                    // The lambda captures value, so it reports the task bound when it was set. The
                    // tarea check skips the call if the field has since been set to null.
                    binding.appBar.setOnMenuItemClickListener { menuItem ->
                        if (tarea != null)
                            menuListener(value, menuItem.toString())
                        true
                    }

                    // An estado of 0 appends Pendiente, and any other non-null value appends
                    // Gestionado. A null estado shows cab alone.
                    if (value.estado != null)
                        binding.tvFechaTarea.text = value.cab + (if (value.estado == 0) "  Pendiente" else "  Gestionado")
                    else
                        binding.tvFechaTarea.text = value.cab
                    // A semanalizacion task hides the toolbar, so it has no menu. Every other type
                    // makes the toolbar visible again, which a recycled holder needs.
                    if (value.tipo == "semanalizacion") {
                        binding.appBar.visibility = View.GONE
                        binding.tvTipoTarea.setTextColor(Color.parseColor("#00bcd4"))
                        binding.ivIconoTarea.setImageResource(R.drawable.ic_calendar_week)
                    } else
                        binding.appBar.visibility = View.VISIBLE
                    // Colors and icons are set only for the three listed types. Any other type
                    // keeps whatever the holder showed before.
                    if (value.tipo == "citas") {
                        binding.tvTipoTarea.setTextColor(Color.parseColor("#3c8dbc"))
                        binding.ivIconoTarea.setImageResource(R.drawable.ic_bell)
                    }
                    if (value.tipo == "alertas") {
                        binding.tvTipoTarea.setTextColor(Color.parseColor("#ff9800"))
                        binding.ivIconoTarea.setImageResource(R.drawable.ic_flag)
                    }
                    // Observaciones, objetivo and agrupacion each hide their view when null or
                    // empty and show it otherwise, so a reused row never shows a stale value.
                    if (value.observaciones.isNullOrEmpty())
                        binding.tvObservaciones.visibility = View.GONE
                    else {
                        binding.tvObservaciones.visibility = View.VISIBLE
                        binding.tvObservaciones.text = value.observaciones
                    }
                    // tipo must be non-null here. Locale.ROOT keeps the label independent of the
                    // device language, so citas becomes CITAS.
                    binding.tvTipoTarea.text = value.tipo!!.uppercase(Locale.ROOT)
                    if (value.objetivo.isNullOrEmpty())
                        binding.tvObjetivo.visibility = View.GONE
                    else {
                        binding.tvObjetivo.visibility = View.VISIBLE
                        binding.tvObjetivo.text = value.objetivo
                    }
                    if (value.agrupacion.isNullOrEmpty())
                        binding.tvAgrupacion.visibility = View.GONE
                    else {
                        binding.tvAgrupacion.visibility = View.VISIBLE
                        binding.tvAgrupacion.text = value.agrupacion
                    }
                    binding.tvRazonSocial.text = value.razonSocial
                    // This also marks the card clickable, so the clickable changes below must come
                    // after it.
                    itemView.setOnClickListener {
                        listener(value)
                    }
                    // Interacciones
                    val llInteracciones = binding.llInteracciones
                    // A recycled row still holds the rows of the task it showed before.
                    llInteracciones.removeAllViews()
                    // With interactions, the card stops taking taps, so listener is not called
                    // while the rows are shown.
                    if (!value.interacciones.isNullOrEmpty()) {
                        itemView.isClickable = false
                        llInteracciones.visibility = View.VISIBLE
                        // Recorrer el array de interacciones...
                        for (interaccion in value.interacciones!!) {
                            // With a null root, the row gets default layout params from addView
                            // rather than those of its XML root.
                            val row = LayoutInflater.from(parent.context).inflate(R.layout.cell_observaciones, null)
                            // Newlines are removed outright, joining lines with no space between
                            // them.
                            row.findViewById<TextView>(R.id.tvComentarios1).text = interaccion.observaciones?.replace("\n", "")
                            row.findViewById<TextView>(R.id.tvComentarios2).text = interaccion.observaciones_solucion?.replace("\n", "")
                            // An 8-character hora such as 09:30:00 becomes 09:30. Any other
                            // length, or null, is shown unchanged.
                            row.findViewById<TextView>(R.id.tvHora1).text = if (interaccion.hora?.length == 8) interaccion.hora?.substring(0, 5) else interaccion.hora
                            // A checkout shorter than 16 characters, such as 12:45:00, is shown
                            // whole. Otherwise characters 11 to 15 are taken, giving HH:mm from a
                            // yyyy-MM-dd HH:mm:ss value.
                            row.findViewById<TextView>(R.id.tvHora2).text = if ((interaccion.checkout?.length ?: 0) < 16) interaccion.checkout else interaccion.checkout?.substring(11, 16)
                            // With no checkout, the end time and its dash are hidden but keep
                            // their space.
                            if (interaccion.checkout.isNullOrEmpty()) {
                                row.findViewById<TextView>(R.id.tvHoraGuion).visibility = View.INVISIBLE
                                row.findViewById<TextView>(R.id.tvHora2).visibility = View.INVISIBLE
                            }
                            // GONE removes the empty solution line so the row takes no space for
                            // it.
                            if(interaccion.observaciones_solucion.isNullOrEmpty())
                                row.findViewById<TextView>(R.id.tvComentarios2).visibility = View.GONE
                            llInteracciones.addView(row)
                        }
                    } else {
                        // This restores taps that a previous bind with interactions turned off.
                        itemView.isClickable = true
                    }
                }
            }
    }
}
