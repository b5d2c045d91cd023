package es.selbevo.app.presentation.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.databinding.CellCalendarBinding
import es.selbevo.app.repository.calendar.CalendarDTO

/**
 * One visit per row; the check-out button shows only while the visit has no check-out, and a tap
 * on it gives the visit to listener. The list is fixed for this adapter's life.
 */
class CalendarAdapter(
    private val calendar: List<CalendarDTO>,
    private val listener: (CalendarDTO) -> Unit
) : RecyclerView.Adapter<CalendarAdapter.CalendarVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CalendarVH(CellCalendarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CalendarVH, position: Int) = with(holder.binding) {
        val item = calendar[position]
        tvItemCalendarClient.text = item.razonSocial
        tvItemCalendarType.text = item.tipo
        tvItemCalendarComment.text = item.observaciones
        tvItemCalendarComment2.text = item.observaciones_checkout
        tvItemCalendarComment2.isVisible = !item.observaciones_checkout.isNullOrEmpty()
        tvItemCalendarDateTimeUser.text = "${item.fecha.orEmpty()} - ${item.usuario.orEmpty()}"
        // "yyyy-MM-dd HH:mm:ss" shows as "HH:mm".
        tvItemCalendarCheckInHour.text = item.checkin?.drop(11)?.take(5)
        tvItemCalendarCheckOutHour.text = item.checkout?.drop(11)?.take(5)
        btCheckOut.isVisible = item.checkout == null
        btCheckOut.setOnClickListener { listener(item) }
    }

    override fun getItemCount(): Int = calendar.size

    class CalendarVH(val binding: CellCalendarBinding) : RecyclerView.ViewHolder(binding.root)
}
