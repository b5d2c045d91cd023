/*
 * When the save button is pressed, sends the typed CIF and name through
 * RetrofitService.endpoints.insertClient. A reply whose status is true navigates up. A reply
 * without it, an empty body or a network failure re-enables the button and shows a toast with the
 * server's message or a fixed Spanish one.
 */
package es.selbevo.app.presentation.client_create

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentClientCreateBinding
import es.selbevo.app.repository.RetrofitService
import es.selbevo.app.repository.client_create.ClientCreateBodyRequest
import es.selbevo.app.repository.client_create.ClientCreateDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** New client: its CIF and name go to the server; once stored the screen closes. */
class ClientCreateFragment : BaseFragment<FragmentClientCreateBinding>(R.layout.fragment_client_create) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // _binding must be set before binding is read on the next line.
        _binding = FragmentClientCreateBinding.bind(view)
        setupBackButton(binding.myToolbar)

        binding.btGuardar.setOnClickListener {
            // Disabled while the request runs; enabled again unless the screen closes.
            binding.btGuardar.isEnabled = false
            // Both fields are sent as typed, with no trimming or empty check.
            val body = ClientCreateBodyRequest(binding.tiCif.text.toString(), binding.tiLiteral.text.toString())
            RetrofitService.endpoints.insertClient(body).enqueue(object : Callback<ClientCreateDTO> {
                override fun onResponse(call: Call<ClientCreateDTO>, response: Response<ClientCreateDTO>) {
                    val reply = response.body()
                    // The user may have left the screen meanwhile.
                    if (view == null) return
                    // status must be exactly true: a null body or a null status counts as failure.
                    if (reply?.status == true) findNavController().navigateUp() else failed(reply?.msg)
                }

                override fun onFailure(call: Call<ClientCreateDTO>, t: Throwable) = failed(null)
            })
        }
    }

    private fun failed(msg: String?) {
        // Called from network callbacks that may arrive after the view is gone; without this
        // check, binding and requireContext would be read with no view.
        if (view == null) return
        binding.btGuardar.isEnabled = true
        Toast.makeText(requireContext(), msg ?: "Ha ocurrido un error, por favor, inténtelo de nuevo más tarde", Toast.LENGTH_LONG).show()
    }
}
