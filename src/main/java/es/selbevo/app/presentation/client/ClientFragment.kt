/*
 * Shows the client list screen. On each resume it asks ClientsViewModel for all clients, a
 * submitted search asks for matching ones, and closing the search view clears the search. Every
 * client LiveData emission swaps in a fresh ClientesAdapter, and the loading LiveData toggles a
 * progress view.
 */
package es.selbevo.app.presentation.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentClientBinding
import es.selbevo.app.repository.clientes.Client

/**
 * Fragment con el listado de todos los clientes
 */
class ClientFragment : BaseFragment<FragmentClientBinding>(R.layout.fragment_client),
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener {

    /** ViewModels */
    private val viewModel: ClientsViewModel by viewModels { ClientVMFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before setupView and setupViewModel, since both read it.
        set_binding(FragmentClientBinding.bind(view))
        setupView()
        setupViewModel()
    }

    /**
     * Returning true marks the close as handled, so the SearchView skips its own default of
     * clearing the text and collapsing.
     */
    override fun onClose(): Boolean {
        viewModel.cleanSearch()
        return true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list reloads when coming back from the create or
        // detail screens.
        viewModel.loadClients()
    }

    private val listenerClient: (Client) -> Unit = { goToClientDetails(idClient = it.id) }

    private fun setupView() {
        // listener para el searchView query
        binding.etBuscar.apply {
            setOnCloseListener(this@ClientFragment)
            setOnQueryTextListener(this@ClientFragment)
        }

        // The drawer lives two fragment levels up; if that ancestor is not a MainFragment, the
        // safe cast yields null and the tap does nothing.
        binding.myToolbar.setNavigationOnClickListener {
            (parentFragment?.parentFragment as? MainFragment)?.openDrawer()
        }

        /** botón para ir a la pantalla de crear un nuevo client */
        binding.btNuevoCliente.setOnClickListener {
            val action = ClientFragmentDirections.actionClientToClientCreate()
            findNavController().navigate(action, fragmentAnimation().build())
        }

        binding.rvClients.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
    }

    private fun setupViewModel() {
        with(viewModel) {
            // Each new list replaces the whole adapter, because ClientesAdapter keeps a fixed
            // list.
            clientsLD.observe(viewLifecycleOwner) {
                binding.rvClients.adapter = ClientesAdapter(it, listenerClient)
            }

            loading.observe(viewLifecycleOwner) {
                binding.loading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun goToClientDetails(idClient: Int) {
        findNavController().navigate(
            ClientFragmentDirections.actionToClientDetail(idClient = idClient, originClient = null),
            fragmentAnimation().build()
        )
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            viewModel.loadClientsQuery(query = it)
        }
        return true
    }

    /**
     * Typing alone starts no search; only a submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean = true
}
