/*
 * Lists calls in a RecyclerView and lets the user search them or open one. The READ_CALL_LOG
 * permission decides when setupViewModel runs: if it is already granted, the observers are wired
 * at once; otherwise only the request goes out, and the new-call button wires them on its first
 * press. updateLlamadas hands the Retrofit endpoints and the context to the view model, and
 * loadLlamadas then fills the list; each emitted list replaces the adapter, and the loading flag
 * shows or hides the progress view.
 */
package es.selbevo.app.presentation.llamadas

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentLlamadasBinding
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.llamadas.LlamadaDTO

class LlamadasFragment :
    BaseFragment<FragmentLlamadasBinding>(R.layout.fragment_llamadas),
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener {

    private val viewModel: LlamadasViewModel by viewModels { LlamadaVMFactory() }
    /**
     * Tracks whether the observers are registered on the current view, so a button press after a
     * refused permission does not register them twice.
     */
    private var viewModelCreated = false

    /**
     * Taps on rows whose razonSocial is null do nothing.
     */
    private val listenerClient = { llamada: LlamadaDTO ->
        if (llamada.razonSocial != null) {
            goToLlamadaDetail(llamada)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLlamadasBinding.bind(view)
        // A new view has no observers yet, also when the screen comes back from the detail.
        viewModelCreated = false
        setupView()

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CALL_LOG
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_CALL_LOG),
                101
            )
        } else {
            setupViewModel()
        }
    }

    private fun setupView() = with(binding) {
        etBuscar.setOnCloseListener(this@LlamadasFragment)
        etBuscar.setOnQueryTextListener(this@LlamadasFragment)

        myToolbar.setNavigationOnClickListener {
            (parentFragment?.parentFragment as? MainFragment)?.openDrawer()
        }

        // Each press refreshes the data from the endpoints and reloads the list, first registering
        // the observers if the permission path skipped them.
        btNuevaLlamada.setOnClickListener {
            if (!viewModelCreated) {
                setupViewModel()
            }
            viewModel.updateLlamadas(RetrofitService.getEndpoints(), requireContext())
            viewModel.loadLlamadas()
        }

        rvLlamadas.layoutManager = LinearLayoutManager(requireContext())
        rvLlamadas.setHasFixedSize(true)
    }

    private fun setupViewModel() {
        viewModelCreated = true
        viewModel.updateLlamadas(RetrofitService.getEndpoints(), requireContext())

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, which is
        // why viewModelCreated is reset in onViewCreated; each emission builds a fresh adapter
        // rather than updating the old one.
        viewModel.llamadasLD.observe(viewLifecycleOwner) { listaLlamadas ->
            binding.rvLlamadas.adapter = LlamadasAdapter(listaLlamadas, listenerClient)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loading.isVisible = loading
        }
    }

    private fun goToLlamadaDetail(llamada: LlamadaDTO) {
        val bundle = Bundle().apply {
            // Both arrays map the same subtiposLD list in the same order, so index i of subtipos
            // and ids_subtipos describe one subtype; the double bang throws if subtiposLD holds no
            // value yet.
            putStringArray("subtipos", viewModel.subtiposLD.value!!.map { subtipo -> subtipo.literal }.toTypedArray())
            putIntArray("ids_subtipos", viewModel.subtiposLD.value!!.map { subtipo -> subtipo.id }.toIntArray())
            putSerializable("llamada", llamada)
        }
        findNavController().navigate(
            R.id.llamadasDetailFragment,
            bundle,
            fragmentAnimation().build()
        )
    }

    /**
     * Returning true tells SearchView the submit was handled, so it skips its default action; a
     * blank submit reloads the unfiltered list.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!query.isNullOrEmpty()) {
            viewModel.loadLlamadasQuery(query)
        } else {
            viewModel.loadLlamadas()
        }
        return true
    }

    /**
     * Typing alone does not filter; only clearing the field reloads the full list.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.isNullOrEmpty()) {
            viewModel.loadLlamadas()
        }
        return true
    }

    /**
     * Returning true stops SearchView from clearing and collapsing itself on close.
     */
    override fun onClose(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the screen becomes visible again, such as
        // after coming back from the detail.
        viewModel.loadLlamadas()
    }
}
