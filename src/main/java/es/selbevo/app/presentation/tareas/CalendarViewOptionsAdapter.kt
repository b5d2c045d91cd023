/*
 * Shows a fixed list of calendar view options in a RecyclerView and reports the tapped one through
 * onClick. Each holder inflates its own binding. Each holder also sets one click listener when it
 * is created. bind then fills the title and subtitle from string resources. Two top-level
 * Animation values pair slide and fade animations for vertical and horizontal transitions.
 */
package es.selbevo.app.presentation.tareas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.R
import es.selbevo.app.databinding.CalendarViewOptionsItemViewBinding
import es.selbevo.app.presentation.datepicker.DatePicker
import es.selbevo.app.repository.datepicker.layoutInflater

class CalendarViewOptionsAdapter(val onClick: (CalendarViewOption) -> Unit) : RecyclerView.Adapter<CalendarViewOptionsAdapter.OptionViewHolder>() {

    /**
     * There is only one option. It gets its title and subtitle from string resources, the vertical
     * animation, and a lambda that builds a DatePicker.
     */
    val options = listOf(
        CalendarViewOption(R.string.version, R.string.app_name, vertical) { DatePicker() }
     )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(CalendarViewOptionsItemViewBinding.inflate(parent.context.layoutInflater, parent, false))

    override fun onBindViewHolder(viewHolder: OptionViewHolder, position: Int) {
        viewHolder.bind(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class OptionViewHolder(private val binding: CalendarViewOptionsItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time, not at creation, so a holder reused for
                // another row reports the option it shows now.
                onClick(options[bindingAdapterPosition])
            }
        }

        fun bind(item: CalendarViewOption) {
            binding.itemOptionTitle.text = itemView.context.getString(item.titleRes)
            binding.itemOptionSubtitle.text = itemView.context.getString(item.subtitleRes)
        }

    }
}

/**
 * Sliding in from below pairs with a fade-out of the screen left behind. On going back, that
 * screen fades in while this one slides out downward.
 */
val vertical = Animation(R.anim.slide_in_up, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_down)

val horizontal = Animation(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
