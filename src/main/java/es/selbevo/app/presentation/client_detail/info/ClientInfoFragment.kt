/*
 * Shows one client's details and reloads them from ClientInfoViewModel on every resume. The
 * address, mobile and email fields become underlined links that open a navigation, dialer or mail
 * app. The client id travels in the fragment arguments that create sets, is read lazily, and is
 * passed to the view model factory. The view model's loading LiveData toggles the spinner, and its
 * client LiveData fills the text views and sets up the links.
 */
package es.selbevo.app.presentation.client_detail.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentClientInfoBinding

class ClientInfoFragment :
    BaseFragment<FragmentClientInfoBinding>(es.selbevo.app.R.layout.fragment_client_info) {

    /**
     * Bundle.getInt returns 0 when the key is absent, so the exception fires only when no
     * arguments bundle was set at all. A bundle without the key silently yields client 0.
     */
    private val idClient by lazy {
        arguments?.getInt(ClientInfoFragment.idClient) ?: throw Exception("idClient not found")
    }

    private val viewModel by viewModels<ClientInfoViewModel> { ClientInfoVMFactory(idClient) }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once in onViewCreated means that coming back from the map,
        // dialer or mail app fetches the client again.
        viewModel.loadClientInfo()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentClientInfoBinding.bind(view)

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.clientInfoLD.observe(viewLifecycleOwner) { client ->
            binding.textNombre.text = client.razonSocial
            binding.textCif.text = client.cif
            binding.textContactoNombre.text = client.contacto
            binding.textEmail.text = client.contactoEmail
            binding.textTelefono1.text = client.contactoMovil
            binding.textProvincia.text = client.provincia
            binding.textCP.text = client.codigoPostal
            binding.textLocalidad.text = client.localidad
            binding.textDireccion.text = client.direccion

            // The second test also hides values made only of spaces, such as "   ", which become
            // empty once spaces are removed. The text is assigned above either way; only
            // visibility changes.
            if (client?.direccion.isNullOrEmpty() || (client?.direccion?.replace(" ", "")).isNullOrEmpty()) {
                binding.textDireccion.visibility = View.GONE
            } else {
                binding.textDireccion.apply {
                    visibility = View.VISIBLE
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {
                        binding.textDireccion.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        // The query joins address and locality with a space. For example,
                        // direccion "Calle Mayor 3" and localidad "Madrid" give
                        // "google.navigation:q=Calle Mayor 3 Madrid".
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=${binding.textDireccion.text} ${binding.textLocalidad.text}")
                        )
                        start(intent)
                    }
                }
            }

            if (client?.contactoMovil.isNullOrEmpty() || client?.contactoMovil?.replace(
                    " ",
                    ""
                ).isNullOrEmpty()
            ) {
                binding.textTelefono1.visibility = View.GONE
            } else {
                // The number is captured from this emission, so each reload installs a fresh
                // listener with the latest value.
                val tlf = client?.contactoMovil
                binding.textTelefono1.apply {
                    visibility = View.VISIBLE
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$tlf")
                        start(intent)
                    }
                }
            }

            if (client?.contactoEmail.isNullOrEmpty() || client?.contactoEmail?.replace(
                    " ",
                    ""
                ).isNullOrEmpty()
            ) {
                binding.textEmail.visibility = View.GONE
            } else {
                // As with the phone, the address is captured per emission. A ACTION_SENDTO mailto
                // URI limits the chooser to apps that handle email.
                val mail = client?.contactoEmail
                binding.textEmail.apply {
                    visibility = View.VISIBLE
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:$mail")
                        start(intent)
                    }
                }
            }
        }
    }

    /** Starts the map, dialer or mail app; with none on the device the user is told. */
    private fun start(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler app is caught; any other exception from startActivity still
            // propagates.
            Toast.makeText(requireContext(), "No hay ninguna aplicación para abrirlo", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * This key is shared by create and the lazy read of idClient, so both must keep using this
         * same constant.
         */
        private const val idClient = "idClient"

        /**
         * Build the fragment through this method so the id is present in arguments before the view
         * model is first accessed.
         */
        fun create(idClient: Int): ClientInfoFragment {
            val args = Bundle().apply {
                putInt(ClientInfoFragment.idClient, idClient)
            }
            return ClientInfoFragment().apply {
                arguments = args
            }
        }
    }

}
