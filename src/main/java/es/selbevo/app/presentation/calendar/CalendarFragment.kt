/*
 * Shows calendar entries from a CalendarViewModel in a RecyclerView and opens the checkout screen
 * for a tapped entry. The ViewModel is built through CalendarVMFactory with a
 * RemoteCalendarRepository. onViewCreated binds the layout, then registers observers that put in a
 * new CalendarAdapter on each list emission and show or hide the loading view. The list is fetched
 * again on every onResume and whenever the button is pressed.
 */
package es.selbevo.app.presentation.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentCalendarBinding
import es.selbevo.app.repository.calendar.CalendarDTO
import es.selbevo.app.repository.calendar.RemoteCalendarRepository

class CalendarFragment : BaseFragment<FragmentCalendarBinding>(R.layout.fragment_calendar) {
    /**
     * Scoped to this fragment, so the max distance fetched when the ViewModel is created survives
     * configuration changes.
     */
    private val viewModel: CalendarViewModel by viewModels {
        CalendarVMFactory(RemoteCalendarRepository())
    }
    /**
     * Kept in a field so every adapter built in setupViewModel gets the same click callback.
     */
    private val listenerCheckOut: (CalendarDTO) -> Unit = { goToCheckout(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentCalendarBinding.bind(view)

        setupViewModel()

        setupView()
    }

    private fun setupView() {
        // The drawer belongs to the MainFragment two levels up the fragment hierarchy
        binding.myToolbar.setNavigationOnClickListener {
            (parentFragment?.parentFragment as? MainFragment)?.openDrawer()
        }

        binding.btNuevaLlamada.setOnClickListener {
            viewModel.loadCalendar()
        }

        binding.rvCalendar.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }

    private fun setupViewModel() {
        viewModel.reportsLD.observe(viewLifecycleOwner) {
            binding.rvCalendar.adapter = CalendarAdapter(it, listenerCheckOut)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loading.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun goToCheckout(calendar: CalendarDTO) {
        // This stays null until the checkout info request in the ViewModel has succeeded.
        calendar.distanciaMaxMetros = viewModel.maxDistanceLD.value

        findNavController().navigate(
            CalendarFragmentDirections.actionCalendarToCheckout(calendar, null),
            fragmentAnimation().build()
        )
    }

    override fun onResume() {
        viewModel.loadCalendar()

        super.onResume()
    }
}
