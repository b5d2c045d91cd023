package es.selbevo.app.presentation.login

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentLoginBinding

class LoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {

    private val viewModel: LoginViewModel by viewModels { LoginVMFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentLoginBinding.bind(view)

        binding.btAccederHome.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString()
            if (email.isEmpty()) binding.etEmail.error = getString(R.string.required)
            if (password.isEmpty()) binding.etPassword.error = getString(R.string.required)
            if (email.isNotEmpty() && password.isNotEmpty()) {
                binding.btAccederHome.isEnabled = false
                viewModel.login(email, password)
            }
        }

        viewModel.loggedLD.observe(viewLifecycleOwner) { logged ->
            binding.btAccederHome.isEnabled = true
            if (logged) {
                findNavController().navigate(
                    R.id.action_login_to_home, null,
                    fragmentAnimation().setPopUpTo(R.id.loginFragment, true).build()
                )
            } else {
                Toast.makeText(requireContext(), "Email o contraseña incorrectos", Toast.LENGTH_LONG).show()
            }
        }
    }
}
