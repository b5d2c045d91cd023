/*
 * Shows one client's detail screen as two swipeable tabs, visits and details, with a button that
 * opens the report screen. The client id and origin come in as navigation arguments. The id is
 * passed to the view model factory, the pager adapter and the report action, and the origin is
 * passed on unchanged to the report. onViewCreated binds the view before it builds the adapter and
 * tabs, because setupTabViews reads binding.
 */
package es.selbevo.app.presentation.client_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentClientDetailBinding
import es.selbevo.app.repository.calendar.RemoteCalendarRepository

class ClientDetailFragment : BaseFragment<FragmentClientDetailBinding>(R.layout.fragment_client_detail) {

    private val inputArgs: ClientDetailFragmentArgs by navArgs()
    /**
     * Created lazily on first access, which is the pendingLD observation in setupTabViews; the
     * factory receives the client id from the arguments.
     */
    private val viewModel: ClientDetailViewModel by viewModels {
        ClientDetailVMFactory(inputArgs.idClient, RemoteCalendarRepository())
    }
    private lateinit var adapter: ClientDetailPagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to run before setupTabViews and the click listener, since both read binding.
        _binding = FragmentClientDetailBinding.bind(view)

        adapter = ClientDetailPagesAdapter(this, inputArgs.idClient)
        setupTabViews()

        binding.btReportar.setOnClickListener { goToReport(inputArgs.idClient) }

        setupBackButton(binding.myToolbar)
    }

    private fun goToReport(idClient: Int) {
        // The origin may be null; it goes to the report action as it is.
        val origin = inputArgs.originClient
        findNavController().navigate(
            ClientDetailFragmentDirections.actionToReport(idClient, origin),
            fragmentAnimation().build()
        )
    }

    /**
     * Gives the pager its adapter, then lets the mediator label each tab by position and keep tab
     * selection and swipes in step once attach() runs.
     */
    private fun setupTabViews() = with(binding) {
        //ViewPager2
        vp.adapter = adapter

        //TabLayout
        TabLayoutMediator(tabs, vp) { tab, position ->
            when (position) {
                // Only positions 0 and 1 get a text and icon, so any further page the adapter
                // reports would show a blank tab.
                0 -> {
                    tab.text = "Visitas"
                    tab.setIcon(R.drawable.ic_calendar)
                }
                1 -> {
                    tab.text = "Detalles"
                    tab.setIcon(R.drawable.ic_client)
                }
            }
        }.attach()

        // Observed only to keep the pending data loaded; no UI update
        viewModel.pendingLD.observe(viewLifecycleOwner) {
        }
    }
}
