/*
 * Records the outcome of a call. It reads a serialized LlamadaDTO plus parallel subtype name and
 * id arrays from the fragment arguments, fills the subtype dropdown, and asks
 * AgrupacionesViewModel for the client's groupings. A second campaign dropdown is shown only when
 * that grouping list is non-empty. Observations can be typed or appended from speech recognition
 * under request code 115. On check-in the description and subtype are validated, grouping data is
 * copied into the DTO, and the DTO is posted through RetrofitService. The button stays disabled
 * while a request is in flight and is re-enabled when validation fails or a response arrives while
 * the view still exists.
 */
package es.selbevo.app.presentation.llamadas_detail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.SpeechToText
import es.selbevo.app.databinding.FragmentLlamadasDetailBinding
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.agrupaciones.AgrupacionesDTO
import es.selbevo.app.repository.agrupaciones.AgrupacionesViewModel
import es.selbevo.app.repository.agrupaciones.AgrupacionesVMFactory
import es.selbevo.app.repository.llamadas.LlamadaDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LlamadasDetailFragment: BaseFragment<FragmentLlamadasDetailBinding>(R.layout.fragment_llamadas_detail) {

    private val viewModel: AgrupacionesViewModel by viewModels { AgrupacionesVMFactory() }

    /**
     * Parallel to spinnerIds: position i of both lists describes the same grouping. The extra
     * "Ninguna" entry is added only here, so this list is one longer and that entry has no id. If
     * two literals repeat, indexOf picks the first, so the first one's id is used.
     */
    private val spinnerLiterales = arrayListOf<String>()
    private val spinnerIds = arrayListOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLlamadasDetailBinding.bind(view)

        //-------- Setup toolbar ----------------------
        setupBackButton(binding.myToolbar)
        //-------- Setup Views ------------------------
        val llamada = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // On API 33+ a missing argument returns from onViewCreated before any listener is set.
            // On older versions the cast throws instead.
            requireArguments().getSerializable("llamada", LlamadaDTO::class.java) ?: return
        else
            requireArguments().getSerializable("llamada") as LlamadaDTO

        //-------- Setup ViewModel ------------------------
        setupViewModel(llamada.id_cliente.toString())

        // These arrays are read as parallel: the id at position i belongs to the subtype name at
        // position i.
        val arrayIds = requireArguments().getIntArray("ids_subtipos")
        val arraySubtipos = requireArguments().getStringArray("subtipos")

        //-------- Setup speech to text ---------------------
        binding.ivSpeechToText.setOnClickListener {
            val intent = SpeechToText().intent
            try {
                // The code 115 must match the check in onActivityResult, or the recognized text is
                // ignored.
                startActivityForResult(intent, 115)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
        //-------- Setup Spinner ---------------------
        if (arraySubtipos != null) {
            setupSpinner(arraySubtipos)
        }
        //-------- Setup check in button -------------------
        binding.btCheckIn.setOnClickListener {
            // Disabled first to block double submission. Every path that does not send a request
            // turns it back on.
            binding.btCheckIn.isEnabled = false

            val descripcion = binding.tvObservations.text.toString() // Obtener la descripción
            val textoSubtipo = binding.dropdownMenu.text.toString() // Obtener la seleccionada

            // Accepts 1 to 255 characters; an empty text or one of 256 characters shows the toast
            // instead.
            if (descripcion.isNotEmpty() && descripcion.length <= 255) {
                // A text that is not one of the subtypes counts as no result chosen.
                if (textoSubtipo.isEmpty() || arraySubtipos?.contains(textoSubtipo) == false) {
                    binding.btCheckIn.isEnabled = true
                    Toast.makeText(
                        requireContext(),
                        "Por favor, seleccione un resultado de llamada",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Example: subtipos ["REALIZADA","NO CONTESTA"] with ids [3,7] and text "NO
                    // CONTESTA" gives index 1, so the id is 7. If arraySubtipos is null, the check
                    // above passes any non-empty text and the id is null.
                    val idSubtipo = if (arraySubtipos != null) {
                        arrayIds?.get(arraySubtipos.indexOf(textoSubtipo))
                    } else
                        null

                    // Asignar los datos al objeto reporte
                    llamada.observaciones = descripcion
                    // A null id becomes the string "null" here, because toString is called on a
                    // nullable Int.
                    llamada.id_subtipo = idSubtipo.toString()

                    // Continuar con campaña previo y obligatorio registro del subtipo
                    if (binding.llCampanya.visibility == View.VISIBLE
                        && !binding.dropdownMenu2.text.isNullOrEmpty()
                    ) {
                        val selectedItem = binding.dropdownMenu2.text.toString()
                        // "Ninguna" is the appended sentinel with no matching id, so it maps to
                        // null without touching spinnerIds.
                        val selectedItemId = if (selectedItem != "Ninguna") // filter to notify if has been chosen an option or not
                            spinnerIds[spinnerLiterales.indexOf (selectedItem)]
                        else null

                        val editNum = binding.editText1

                        // The number is read only when its field is shown and a real grouping is
                        // chosen. A blank field gives null.
                        val selectedNum = if (editNum.isVisible && selectedItem != "Ninguna") {
                            if (!editNum.text.isNullOrEmpty()) {
                                binding.editText1.text.toString().toFloat()
                            } else
                                null
                        } else
                            null

                        // A grouping whose id is -1 is sent as null, the same as choosing
                        // "Ninguna".
                        llamada.idAgrupacion = if (selectedItemId == -1)
                            null
                        else
                            selectedItemId
                        llamada.valorAgrupacion = selectedNum

                        // Both branches send the report. This one also overwrites idAgrupacion and
                        // valorAgrupacion. Otherwise those fields keep whatever the argument DTO
                        // carried.
                        insertarReporteLlamada(llamada)
                    } else
                        insertarReporteLlamada(llamada)
                }
            } else {
                binding.btCheckIn.isEnabled = true
                Toast.makeText(
                    requireContext(),
                    "Por favor, introduzca una descripción válida",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupViewModel(idCliente: String) {
        // The fetch starts before observing. The observer is tied to viewLifecycleOwner, so it
        // stops when the view is destroyed.
        viewModel.getAgrupaciones(idCliente)
        val agrupacionesObserver = Observer<AgrupacionesDTO> { agrupaciones ->
            setupAgrupaciones(agrupaciones)
        }
        viewModel.agrupaciones.observe(viewLifecycleOwner, agrupacionesObserver)
    }

    private fun setupAgrupaciones(agrupaciones: AgrupacionesDTO) {
        // With no groupings the campaign section keeps its layout visibility and the literal lists
        // stay empty.
        if (agrupaciones.agrupaciones.lista.isEmpty()) return

        // opciones.valor alone decides whether the numeric input is offered.
        binding.editText1.visibility =
            if (agrupaciones.agrupaciones.opciones.valor) View.VISIBLE else View.GONE

        binding.llCampanya.visibility = View.VISIBLE

        for (campanya in agrupaciones.agrupaciones.lista) {
            spinnerLiterales.add(campanya.literal)
            spinnerIds.add(campanya.id)
        }

        // Appended after all real groupings so their indexes still match spinnerIds.
        spinnerLiterales.add("Ninguna")

        // AutoCompleteTextView implementation
        val spinner = binding.dropdownCampanyas
        val itemAdapter = ArrayAdapter(requireContext(), R.layout.list_items, spinnerLiterales)
        // If the field's edit text is not an AutoCompleteTextView, no adapter is set.
        val autoCompleteTextView = spinner.editText as? AutoCompleteTextView
        autoCompleteTextView?.setAdapter(itemAdapter)
    }

    private fun setupSpinner(arraySubtipos: Array<String>) {

        val arrayList: ArrayList<String> = arrayListOf()
        for (nombre in arraySubtipos) {
            arrayList.add(nombre)
        }

        // AutoCompleteTextView implementation
        val spinner = binding.dropdownSubtipos
        val itemAdapter = ArrayAdapter(requireContext(), R.layout.list_items, arrayList)
        val autoCompleteTextView = spinner.editText as? AutoCompleteTextView
        autoCompleteTextView?.setAdapter(itemAdapter)

        // Preselects "REALIZADA" without filtering the list. It passes the check-in validation
        // only if that name is among the subtypes.
        binding.dropdownMenu.setText("REALIZADA", false)
    }

    private fun insertarReporteLlamada(llamada: LlamadaDTO) {
        val responseCall: Call<Any> = RetrofitService.endpoints.reportCall(llamada)
        responseCall.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                // The screen was left while the report was in flight.
                if (view == null) return
                // A 2xx reply with a body leaves the screen. A 2xx reply with no body only
                // re-enables the button so the user can retry.
                if (response.isSuccessful) {
                    val responseBody: Any? = response.body()
                    if (responseBody != null) {
                        Log.i("&&API_Response", "Reporte insertado: $responseBody")
                        findNavController().navigateUp()
                        binding.btCheckIn.isEnabled = true
                    } else binding.btCheckIn.isEnabled = true
                } else {
                    binding.btCheckIn.isEnabled = true
                    Log.i("&&API_Response", "Llamada a la API hecha, pero respuesta nula")
                }
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                // Called for network or conversion errors, with no HTTP response.
                if (view == null) return
                binding.btCheckIn.isEnabled = true
                Toast.makeText(requireContext(),
                    "Ha ocurrido un error, por favor, inténtelo de nuevo más tarde",
                    Toast.LENGTH_SHORT).show()
                Log.e("&&API_Response", "Error insertando reporte: $t")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only the speech request started by ivSpeechToText.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK && null != data) {

            //Get data from speech to text
            val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!

            // Recognized text is appended after a ", " separator. Example: "Cliente ocupado" plus
            // "llamar mañana" gives "Cliente ocupado, llamar mañana". Only the first result is
            // used.
            var currentText = binding.tvObservations.text.toString()
            if (currentText.isNotEmpty()) {
                currentText += ", "
            }
            binding.tvObservations.setText(currentText + res[0])
        }
    }
}
