package es.selbevo.app.presentation.datepicker

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import es.selbevo.app.R
import es.selbevo.app.databinding.DatepickerBinding
import es.selbevo.app.databinding.DatepickerCalendarDayBinding
import es.selbevo.app.databinding.DatepickerCalendarHeaderBinding
import es.selbevo.app.repository.datepicker.ContinuousSelectionHelper
import es.selbevo.app.repository.datepicker.DateSelection
import es.selbevo.app.repository.datepicker.StatusBarColorLifecycleObserver
import es.selbevo.app.repository.datepicker.getColorCompat
import es.selbevo.app.repository.datepicker.setTextColorRes
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Range picker of the task list: a month calendar where the first tap sets the start day and a
 * later one the end day. Saving sends fragment result "updateFecha" with "bundleKey" =
 * "dd-MM-yyyy dd-MM-yyyy" and goes back; the clear menu item empties the selection.
 */
class DatePicker : BaseFragment(R.layout.datepicker), HasToolbar, HasBackButton {

    override val titleRes: Int? = null
    override val toolbar: Toolbar get() = binding.exFourToolbar

    private lateinit var binding: DatepickerBinding
    private val today = LocalDate.now()
    private var selection = DateSelection()
    private val format = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DatepickerBinding.bind(view)
        viewLifecycleOwner.lifecycle.addObserver(
            StatusBarColorLifecycleObserver(requireActivity(), requireContext().getColorCompat(R.color.white))
        )
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuInflater.inflate(R.menu.datepicker_menu, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menuItemClear -> {
                    selection = DateSelection()
                    binding.exFourCalendar.notifyCalendarChanged()
                    bindSummary()
                    true
                }
                android.R.id.home -> findNavController().navigateUp()
                else -> false
            }
        }, viewLifecycleOwner)

        val daysOfWeek = daysOfWeek()
        binding.legendLayout.root.children.forEachIndexed { i, v -> (v as TextView).text = daysOfWeek[i].displayText() }
        setupCalendar(daysOfWeek.first())

        binding.exFourSaveButton.setOnClickListener {
            val (start, end) = selection
            setFragmentResult("updateFecha", bundleOf("bundleKey" to "${start!!.format(format)} ${end!!.format(format)}"))
            findNavController().navigateUp()
        }
        bindSummary()
    }

    private fun setupCalendar(firstDayOfWeek: java.time.DayOfWeek) {
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val b = DatepickerCalendarDayBinding.bind(view)

            init {
                view.setOnClickListener {
                    if (day.position == DayPosition.MonthDate) {
                        selection = ContinuousSelectionHelper.getSelection(day.date, selection)
                        binding.exFourCalendar.notifyCalendarChanged()
                        bindSummary()
                    }
                }
            }
        }
        binding.exFourCalendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val text = container.b.exFourDayText
                val round = container.b.exFourRoundBackgroundView
                val continuous = container.b.exFourContinuousBackgroundView
                text.text = null
                round.isVisible = false
                continuous.isVisible = false
                val (start, end) = selection
                fun View.show(drawable: Int) = apply { isVisible = true; setBackgroundResource(drawable) }
                when (data.position) {
                    DayPosition.MonthDate -> {
                        text.text = data.date.dayOfMonth.toString()
                        text.setTextColorRes(R.color.black)
                        when {
                            data.date == start && end == null -> round.show(R.drawable.datepicker_seleccion)
                            data.date == start -> {
                                continuous.show(R.drawable.datepicker_continuous_inicio)
                                round.show(R.drawable.datepicker_seleccion)
                            }
                            start != null && end != null && data.date > start && data.date < end ->
                                continuous.show(R.drawable.datepicker_continuous_mitad)
                            data.date == end -> {
                                continuous.show(R.drawable.datepicker_continuous_fin)
                                round.show(R.drawable.datepicker_seleccion)
                            }
                            data.date == today -> round.show(R.drawable.datepicker_hoy)
                        }
                        if (data.date == start || data.date == end) text.setTextColorRes(R.color.white)
                    }
                    DayPosition.InDate -> if (start != null && end != null &&
                        ContinuousSelectionHelper.isInDateBetweenSelection(data.date, start, end)
                    ) continuous.show(R.drawable.datepicker_continuous_mitad)
                    DayPosition.OutDate -> if (start != null && end != null &&
                        ContinuousSelectionHelper.isOutDateBetweenSelection(data.date, start, end)
                    ) continuous.show(R.drawable.datepicker_continuous_mitad)
                }
            }
        }
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = DatepickerCalendarHeaderBinding.bind(view).exFourHeaderText
        }
        binding.exFourCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                container.textView.text = data.yearMonth.displayText()
            }
        }
        val currentMonth = YearMonth.now()
        binding.exFourCalendar.setup(currentMonth.minusMonths(12), currentMonth.plusMonths(12), firstDayOfWeek)
        binding.exFourCalendar.scrollToMonth(currentMonth)
    }

    /** Start and end texts; saving needs both days. */
    private fun bindSummary() {
        binding.exFourStartDateText.text = selection.startDate?.format(format) ?: "Inicio"
        binding.exFourEndDateText.text = selection.endDate?.format(format) ?: "Fin"
        binding.exFourSaveButton.isEnabled = selection.daysBetween != null
    }
}
