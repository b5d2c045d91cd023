package es.selbevo.app.presentation.report

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.SpeechToText
import es.selbevo.app.common.addPositiveButton
import es.selbevo.app.databinding.FragmentReportBinding
import es.selbevo.app.repository.agrupaciones.AgrupacionesDTO
import es.selbevo.app.repository.agrupaciones.AgrupacionesVMFactory
import es.selbevo.app.repository.agrupaciones.AgrupacionesViewModel

/**
 * Report of a visit to a client: observations, the device's current location and, when the server
 * offers campaigns for the client, a campaign (agrupación) and its value.
 */
class ReportFragment : BaseFragment<FragmentReportBinding>(R.layout.fragment_report) {

    private val inputArgs: ReportFragmentArgs by navArgs()
    /** originClient is the task the client detail was opened from, sent as id_sem. */
    private val viewModel: ReportViewModel by viewModels {
        ReportVMFactory(inputArgs.originClient, inputArgs.idClient)
    }
    private val agrupacionesViewModel: AgrupacionesViewModel by viewModels { AgrupacionesVMFactory() }

    /** Filled together: a literal's index is its id's index; "Ninguna", last, has no id. */
    private val spinnerLiterales = arrayListOf<String>()
    private val spinnerIds = arrayListOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReportBinding.bind(view)
        setupBackButton(binding.myToolbar)

        binding.ivSpeechToText.setOnClickListener {
            try {
                // 115 is the request code onActivityResult checks.
                startActivityForResult(SpeechToText().intent, 115)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT).show()
            }
        }

        // Disabled so one tap sends one report; every path that stays on the screen enables it.
        binding.btCheckIn.setOnClickListener {
            binding.btCheckIn.isEnabled = false
            askForLocation()
        }

        agrupacionesViewModel.agrupaciones.observe(viewLifecycleOwner) { setupAgrupaciones(it) }
        agrupacionesViewModel.getAgrupaciones(inputArgs.idClient.toString())

        viewModel.closeReport.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        viewModel.errorReport.observe(viewLifecycleOwner) {
            binding.btCheckIn.isEnabled = true
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }
        viewModel.loading.observe(viewLifecycleOwner) { binding.loading.isVisible = it }
    }

    private fun setupAgrupaciones(agrupaciones: AgrupacionesDTO) {
        // With no campaigns llCampanya stays hidden and the report goes without one.
        if (agrupaciones.agrupaciones.lista.isEmpty()) return
        binding.editText1.isVisible = agrupaciones.agrupaciones.opciones.valor
        binding.llCampanya.isVisible = true

        spinnerLiterales.clear()
        spinnerIds.clear()
        for (campanya in agrupaciones.agrupaciones.lista) {
            spinnerLiterales.add(campanya.literal)
            spinnerIds.add(campanya.id)
        }
        spinnerLiterales.add("Ninguna")
        val itemAdapter = ArrayAdapter(requireContext(), R.layout.list_items, spinnerLiterales)
        (binding.dropdownCampanyas.editText as? AutoCompleteTextView)?.setAdapter(itemAdapter)
    }

    @SuppressLint("MissingPermission")
    private fun askForLocation() {
        val lm = requireContext().getSystemService(LocationManager::class.java)
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.btCheckIn.isEnabled = true
            showAlertDialog {
                setTitle(R.string.app_name)
                setMessage("Por favor activa la ubicación en los ajustes del sistema.")
                setCancelable(false)
                addPositiveButton {}
            }
            return
        }
        // Once granted, the user taps the button again.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            binding.btCheckIn.isEnabled = true
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1
            )
            return
        }
        LocationServices.getFusedLocationProviderClient(requireActivity())
            .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
            .addOnCompleteListener { task ->
                if (view == null) return@addOnCompleteListener
                val b = binding
                val location = if (task.isSuccessful) task.result else null
                if (location == null) {
                    b.btCheckIn.isEnabled = true
                    Toast.makeText(requireContext(), "No se ha podido obtener la ubicación", Toast.LENGTH_LONG).show()
                    return@addOnCompleteListener
                }
                // A campaign counts only when one of the offered ones (not "Ninguna") is chosen;
                // its value only when the server asks for one. An id of -1 is no campaign.
                val idAgrupacion = if (b.llCampanya.isVisible)
                    spinnerIds.getOrNull(spinnerLiterales.indexOf(b.dropdownMenu2.text.toString()))?.takeIf { it != -1 }
                else null
                val valor = if (idAgrupacion != null && b.editText1.isVisible) b.editText1.text.toString().toFloatOrNull() else null
                viewModel.report(b.tvObservations.text.toString(), location.latitude, location.longitude,
                    location.accuracy, idAgrupacion, valor)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 115 && resultCode == Activity.RESULT_OK && data != null) {
            val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) ?: return
            // The first phrase heard is appended, after a comma when there is text already.
            var text = binding.tvObservations.text.toString()
            if (text.isNotEmpty()) text += ", "
            binding.tvObservations.setText(text + res[0])
        }
    }
}
