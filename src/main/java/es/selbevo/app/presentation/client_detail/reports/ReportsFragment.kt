/*
 * Lists one client's visits in a RecyclerView; CalendarViewModel loads them each time the fragment
 * resumes, and CalendarAdapter shows them. The client id arrives in the arguments set by create. A
 * tap on a row's check-out button navigates to the check-out screen with that visit, its maximum
 * distance and the parent fragment's origin argument.
 */
package es.selbevo.app.presentation.client_detail.reports

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentReportsBinding
import es.selbevo.app.presentation.calendar.CalendarAdapter
import es.selbevo.app.presentation.calendar.CalendarVMFactory
import es.selbevo.app.presentation.calendar.CalendarViewModel
import es.selbevo.app.presentation.client_detail.ClientDetailFragmentDirections
import es.selbevo.app.repository.calendar.CalendarDTO
import es.selbevo.app.repository.calendar.RemoteCalendarRepository

/** Tab "Visitas" of the client detail: the client's visits, each with its check-out. */
class ReportsFragment : BaseFragment<FragmentReportsBinding>(R.layout.fragment_reports) {

    /**
     * Lazy because arguments are read only once the fragment is in use; requireArguments throws if
     * there are none, and a missing key gives 0.
     */
    private val idClient by lazy { requireArguments().getInt(ID_CLIENT) }

    private val viewModel: CalendarViewModel by viewModels { CalendarVMFactory(RemoteCalendarRepository()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReportsBinding.bind(view)
        binding.rvReports.layoutManager = LinearLayoutManager(requireContext())

        viewModel.reportsLD.observe(viewLifecycleOwner) {
            // Each new list gets a new adapter, since CalendarAdapter's list is fixed once built.
            binding.rvReports.adapter = CalendarAdapter(it) { calendar -> goToCheckOut(calendar) }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.loading.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /** Reloads on every resume, so a visit just reported or checked out shows. */
    override fun onResume() {
        super.onResume()
        viewModel.loadCalendarQuery(idClient)
    }

    private fun goToCheckOut(calendar: CalendarDTO) {
        // Copies into the visit the maximum distance the view model last loaded, before the visit
        // is passed on; it is null if none has arrived yet.
        calendar.distanciaMaxMetros = viewModel.maxDistanceLD.value
        // The detail screen (this tab's parent) holds the origin of the visit.
        val origin = parentFragment?.arguments?.getString("originClient")
        findNavController().navigate(
            ClientDetailFragmentDirections.actionClientToCheckOut(calendar, origin),
            fragmentAnimation().build()
        )
    }

    companion object {
        private const val ID_CLIENT = "idClient"

        fun create(idClient: Int) = ReportsFragment().apply { arguments = Bundle().apply { putInt(ID_CLIENT, idClient) } }
    }
}
