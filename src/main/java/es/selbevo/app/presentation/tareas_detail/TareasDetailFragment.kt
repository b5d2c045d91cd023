/*
 * Shows the task passed in the "tarea" argument as an editable form and sends the edited values to
 * the server. setupView reads the argument, fills the date, hour and minute pickers from the
 * task's date through setHourPicker, and wires the controls. Pressing the button builds an update
 * with getUpdatedTarea and sends it through insertTarea, which navigates up after a successful
 * response. Speech input is launched with request code 115, and onActivityResult appends the first
 * recognized phrase to the observations. The status dropdown is shown only for the "alertas" type,
 * and only that type sends a status value.
 */
package es.selbevo.app.presentation.tareas_detail

import android.content.Intent
import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.SpeechToText
import es.selbevo.app.databinding.FragmentTareasDetailBinding
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.tareas.TareaDTO
import es.selbevo.app.repository.tareas.UpdateTareaDTO
import java.text.SimpleDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TareasDetailFragment :
    BaseFragment<FragmentTareasDetailBinding>(R.layout.fragment_tareas_detail) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned before setupBackButton and setupView run, because both of them
        // read binding.
        _binding = FragmentTareasDetailBinding.bind(view)
        setupBackButton(binding.myToolbar)
        setupView()
    }

    private fun setupView() {
        // On API 33 and above, a missing argument makes setupView return and leaves the form
        // unfilled. On older versions the cast throws instead.
        val tarea = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("tarea", TareaDTO::class.java)
                ?: return
        } else {
            requireArguments().getSerializable("tarea") as TareaDTO
        }
        binding.ivSpeechToText.setOnClickListener {
            val sttIntent = SpeechToText().intent
            try {
                // onActivityResult checks for this request code 115. If starting the activity
                // throws, the exception message is shown in a toast.
                startActivityForResult(sttIntent, 115)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT).show()
            }
        }

        binding.tvMenuTitle.text = "ACTUALIZACIÓN DE ${tarea.tipo?.uppercase()}"
        setHourPicker(tarea.fecha)

        if (!tarea.observaciones.isNullOrEmpty()) {
            binding.tvObservations.text = tarea.observaciones
        }

        // The switch only shows or hides the date section. getUpdatedTarea reads the pickers
        // either way, so the date is sent even when the section is hidden.
        binding.swFecha.setOnClickListener {
            binding.llFecha.visibility = if (binding.swFecha.isChecked) View.VISIBLE else View.GONE
        }
        // The label drops the last character of the type, so "alertas" becomes "ACTUALIZAR
        // ALERTA". tipo must not be null here.
        binding.btCheckIn.text = "ACTUALIZAR ${
            tarea.tipo!!.uppercase().substring(
                0,
                tarea.tipo!!.length - 1
            )
        }"
        binding.btCheckIn.setOnClickListener {

            insertTarea(getUpdatedTarea(tarea))

        }
        if (tarea.tipo == "alertas") {
            binding.menu.visibility = View.VISIBLE
            setupMenu()
        } else {
            binding.menu.visibility = View.GONE
        }


    }

    /**
     * Formats the date as yyyy-MM-dd and the time as HH:mm:00, padding each part with a zero.
     * DatePicker months start at 0, so month 8 gives "09" and month 9 gives "10". Day 5 gives
     * "05", and hour 7 with minute 3 gives "07:03:00".
     */
    private fun getUpdatedTarea(tarea: TareaDTO): UpdateTareaDTO {
        val datePicker = binding.datePicker
        var fechaFinal = "${datePicker.year}-"
        fechaFinal += "${if (datePicker.month < 9) '0' else ""}${datePicker.month + 1}-"
        fechaFinal += if (datePicker.dayOfMonth < 10) {
            "0${datePicker.dayOfMonth}"
        } else {
            "${datePicker.dayOfMonth}"
        }

        var hora = "${if (binding.npHoras.value < 10) '0' else ""}${binding.npHoras.value}:"
        hora += "${if (binding.npMinutos.value < 10) '0' else ""}${binding.npMinutos.value}:00"
        // The status is 0 when "Pendiente" is selected and 1 for any other text. It is null for
        // every type other than "alertas".
        val estado = if (tarea.tipo == "alertas") {
            if (binding.dropdownMenu.text.toString() == "Pendiente") 0 else 1
        } else {
            null
        }
        return UpdateTareaDTO(tarea.id, binding.tvObservations.text.toString(), fechaFinal, hora,estado, tarea.tipo)

    }

    private fun setupMenu() {
        val arrayOpciones = arrayOf("Pendiente", "Gestionado")
        val spinnerArray = ArrayList<String>()
        for (elemento in arrayOpciones) {
            spinnerArray.add(elemento)
        }
        val menu = binding.menu
        val adapter =
            ArrayAdapter(requireContext(), R.layout.list_items, spinnerArray)
        (menu.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        // Passing false sets the starting value without filtering or opening the suggestion list,
        // so the menu always starts at "Pendiente".
        binding.dropdownMenu.setText("Pendiente", false)
    }

    private fun setHourPicker(fecha: String?) {
        binding.npHoras.maxValue = 23
        binding.npHoras.minValue = 0
        binding.npMinutos.maxValue = 59
        binding.npMinutos.minValue = 0

        // fecha must not be null. A value of exactly 10 characters is parsed as a date alone,
        // giving midnight, so the pickers show 0 and 0. Any other length must match the
        // "yyyy-MM-dd HH:mm" pattern, or parse throws.
        val f = if (fecha!!.length == 10) {
            SimpleDateFormat("yyyy-MM-dd")
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        }

        val milliseconds = f.parse(fecha)!!.time
        // Both the Calendar and the SimpleDateFormat use the default time zone, so the fields read
        // back match the parsed text.
        val fec: Calendar = GregorianCalendar.getInstance()
        fec.timeInMillis = milliseconds
        val year = fec.get(Calendar.YEAR)
        val month = fec.get(Calendar.MONTH)
        val day = fec.get(Calendar.DAY_OF_MONTH)

        binding.datePicker.updateDate(year, month, day)
        binding.npHoras.value = fec.get(Calendar.HOUR_OF_DAY)
        binding.npMinutos.value = fec.get(Calendar.MINUTE)
    }

    private fun insertTarea(tarea: UpdateTareaDTO) {
        // The button is disabled while the request runs, so it cannot send duplicate updates.
        // Every callback branch that reaches the UI enables it again.
        binding.btCheckIn.isEnabled = false
        val call = RetrofitService.getEndpoints().updateTarea(tarea)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The screen was left while the update was in flight.
                if (view == null) return
                if (response.isSuccessful) {
                    // A successful response navigates back whether or not it has a body. Only the
                    // log message differs.
                    response.body()?.let {
                        Log.i("&&API_Response", "Tarea insertada: ${response.message()}")
                        findNavController().navigateUp()
                        binding.btCheckIn.isEnabled = true
                    } ?: run {
                        Log.i("&&API_Response", "Tarea insertada, respuesta nula")
                        findNavController().navigateUp()
                        binding.btCheckIn.isEnabled = true
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Ha habido un error al insertar los datos, inténtelo de nuevo más tarde",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.i("&&API_Response", "Llamada a la API para insertar tarea not successful: $response")
                    binding.btCheckIn.isEnabled = true
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // This is the same guard as in onResponse, since requireContext and binding need a
                // live view.
                if (view == null) return
                Toast.makeText(
                    requireContext(),
                    "Ha habido un error al insertar los datos, inténtelo de nuevo más tarde",
                    Toast.LENGTH_SHORT
                ).show()
                Log.e("&&API_Response", "Error insertando tarea: $t")
                binding.btCheckIn.isEnabled = true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the speech request's successful results are handled. The results list is assumed to
        // be non-null and to have at least one entry.
        if (requestCode == 115 && resultCode == AppCompatActivity.RESULT_OK && data != null) {
            val res = data.getStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS
            )!!
            var obser = binding.tvObservations.text.toString()
            // Existing observations are kept, and the new phrase is appended after a comma.
            if (obser.isNotEmpty()) {
                obser += ", "
            }
            binding.tvObservations.text = obser + res[0]
        }
    }
}
