/*
 * Shows a list of Flight items in a RecyclerView. Callers fill the public flights list, each row
 * inflates the options item binding, and bind copies the flight's formatted time, color and both
 * airports into that row's views.
 */
package es.selbevo.app.presentation.fichaje

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.selbevo.app.databinding.Calendar2ViewOptionsItemViewBinding
import es.selbevo.app.repository.datepicker.getColorCompat
import es.selbevo.app.repository.datepicker.layoutInflater

class CalendarEventAdapter : RecyclerView.Adapter<CalendarEventAdapter.FlightsViewHolder>() {

    /**
     * Public and mutable, and nothing here calls notify, so whoever changes this list must also
     * notify the adapter or the rows and getItemCount fall out of step.
     */
    val flights = mutableListOf<Flight>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightsViewHolder {
        val binding = Calendar2ViewOptionsItemViewBinding.inflate(parent.context.layoutInflater, parent, false)
        return FlightsViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: FlightsViewHolder, position: Int) {
        viewHolder.bind(flights[position])
    }

    override fun getItemCount() = flights.size

    inner class FlightsViewHolder(val binding: Calendar2ViewOptionsItemViewBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(flight: Flight) {
            binding.itemFlightDateText.text = flightDateTimeFormatter.format(flight.time)
            // color is a color resource id, resolved against the row's context.
            binding.itemFlightDateText.setBackgroundColor(itemView.context.getColorCompat(flight.color))
            binding.itemDepartureAirportCodeText.text = flight.from.code
            binding.itemDepartureAirportCityText.text = flight.from.city
            binding.itemDestinationAirportCodeText.text = flight.to.code
            binding.itemDestinationAirportCityText.text = flight.to.city
        }
    }
}
