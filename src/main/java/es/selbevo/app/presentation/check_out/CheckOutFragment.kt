/*
 * Runs a check-out screen. The button disables itself and asks the view model to check out, and
 * the view model replies through LiveData events that this fragment observes. Those events can
 * request permissions, a location fix, navigation back, an error toast, a location-disabled dialog
 * or the loading indicator. A location fix is sent to the view model only when it lies close
 * enough to the calendar's check-in point. Speech recognition appends text to the observations
 * field, which is sent along with the coordinates.
 */
package es.selbevo.app.presentation.check_out

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.common.SpeechToText
import es.selbevo.app.common.addPositiveButton
import es.selbevo.app.databinding.FragmentCheckOutBinding
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class CheckOutFragment : BaseFragment<FragmentCheckOutBinding>(R.layout.fragment_check_out) {

    val inputArgs: CheckOutFragmentArgs by navArgs()
    /**
     * The view model is created through CheckOutVMFactory, which receives the origin client and
     * calendar id from the navigation arguments.
     */
    private val viewModel: CheckOutViewModel by viewModels {
        CheckOutVMFactory(
            inputArgs.originClient,
            inputArgs.calendar.id
        )
    }

    /**
     * Created on the first call to askForLocation and reused after that.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Matched in onRequestPermissionsResult to send the permission dialog's answer back into the
     * location flow.
     */
    private val REQUEST_CODE_LOCATION = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentCheckOutBinding.bind(view)
        setupBackButton(binding.myToolbar)

        binding.btCheckOut.setOnClickListener {
            // The button stays disabled until an outcome handler turns it on again. These handlers
            // are the observers below and the failure branches in askForLocation, so a double tap
            // cannot start a second check-out.
            binding.btCheckOut.isEnabled = false
            viewModel.checkOut()
        }

        binding.ivSpeechToText.setOnClickListener {
            val intent = SpeechToText().intent

            try {
                // Request code 115 is matched again in onActivityResult.
                startActivityForResult(intent, 115)
            } catch (e: Exception) {
                // If no activity can handle the recognizer intent, the exception message is shown
                // instead of crashing.
                Toast.makeText(requireContext(), " " + e.message, Toast.LENGTH_SHORT)
                    .show()
            }

        }

        viewModel.askLocation.observe(viewLifecycleOwner) {
            askForLocation()
        }

        viewModel.askPermisions.observe(viewLifecycleOwner) {
            binding.btCheckOut.isEnabled = true
            askPermisions()
        }

        viewModel.closeReport.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
            binding.btCheckOut.isEnabled = true
        }

        // The toast reads the LiveData's current value, not the observed argument.
        viewModel.errorReport.observe(viewLifecycleOwner) {
            binding.btCheckOut.isEnabled = true
            Toast.makeText(requireContext(), viewModel.errorReport.value, Toast.LENGTH_LONG).show()
        }

        // The dialog cannot be cancelled by tapping outside it. Its only button dismisses it, and
        // the button was already re-enabled so the user can retry.
        viewModel.showErrorLocation.observe(viewLifecycleOwner) {
            binding.btCheckOut.isEnabled = true
            showAlertDialog {
                this.setTitle(R.string.app_name)
                this.setMessage("Por favor activa la ubicación en los ajustes del sistema.")
                this.setCancelable(false)
                addPositiveButton {}
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loading.isVisible = loading
        }


    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_LOCATION -> {
                // Both grants must be granted, in the order requested at 120 (fine, then coarse).
                // Any other result is reported to the view model as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) askForLocation() else viewModel.userDenyPermissions()
                return
            }

        }
    }

    private fun askPermisions() {
        val permisos = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        requestPermissions(permisos, REQUEST_CODE_LOCATION)
    }

    @SuppressLint("MissingPermission")
    private fun askForLocation() {
        // A null LocationManager skips the GPS check and goes straight to the permission check.
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // If the provider check throws, GPS is treated as disabled, and the view model is told in
        // both cases.
        try {
            if (lm != null) {
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    viewModel.locationIsDisable()
                    return
                }
            }
        } catch (e: Exception) {
            viewModel.locationIsDisable()
            return
        }


        // Only the coarse permission is checked here. Without it, the view model is told through
        // permisionsNotGranted and no fix is requested.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val cts = CancellationTokenSource()

            if (fusedLocationClient == null) fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(requireActivity())

            // The listener returns early once the fragment's view is gone, because every branch
            // below touches the binding.
            fusedLocationClient?.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY, cts.token
            )?.addOnCompleteListener { task ->
                if (view == null) return@addOnCompleteListener
                if (task.isSuccessful && task.result != null) {
                    val location = task.result
                    // A fix that is too far away does not check out. The button is re-enabled, the
                    // view model gets the same call as for a denial, and a dialog shows the
                    // maximum distance.
                    if(checkDistance(location.latitude, location.longitude)){
                        viewModel.location(
                            observations = binding.tvObservations.text.toString(),
                            latitute = location.latitude,
                            longitude = location.longitude,
                            exactitud = location.accuracy
                        )
                    }else{
                        binding.btCheckOut.isEnabled = true
                        viewModel.userDenyPermissions()
                        showAlertDialog {
                            this.setTitle("Checkout no realizado")
                            this.setMessage("No se puede realizar el Check Out a más de ${inputArgs.calendar.distanciaMaxMetros} metros de donde se realizó el Check In.")
                            this.setCancelable(false)
                            addPositiveButton {}
                        }

                    }

                } else {
                    // No fix: the button is enabled again and the user is told.
                    binding.btCheckOut.isEnabled = true
                    viewModel.userDenyPermissions()
                    Toast.makeText(requireContext(), "Error al obtener la ubicación", Toast.LENGTH_SHORT).show()
                }
            }
        } else viewModel.permisionsNotGranted()
    }

    private fun checkDistance(latitude2: Double, longitude2: Double): Boolean{
        // The distance check passes without any computation if either check-in coordinate is
        // missing.
        val longitude1 = inputArgs.calendar.longitude ?: return true
        val latitude1 = inputArgs.calendar.latitute ?: return true
        // A missing, zero or negative maximum distance also passes the check.
        if(inputArgs.calendar.distanciaMaxMetros == null || inputArgs.calendar.distanciaMaxMetros!! <= 0) return true
        // Distancia en metros entre ambos puntos (fórmula de Haversine)
        val radiansPerDegree = 0.0174532925199433
        val dLat = (latitude2 - latitude1) * radiansPerDegree
        val dLon = (longitude2 - longitude1) * radiansPerDegree
        // Example: moving 0.001 degree in latitude gives dLat ≈ 1.745e-5 rad and a ≈ 7.6e-11. The
        // central angle is ≈ 1.745e-5, and multiplying by 6371000 gives ≈ 111 m.
        val a = sin(dLat / 2.0).pow(2.0) + sin(dLon / 2.0).pow(2.0) *
                cos(latitude1 * radiansPerDegree) * cos(latitude2 * radiansPerDegree)
        val distancia = 2.0 * atan2(sqrt(a), sqrt(1 - a)) * 6371000
        Log.d("&&CheckOut", "Coordenadas 1: $latitude1 $longitude1 - Coordenadas 2: $latitude2 $longitude2 - Distancia: $distancia - Distancia máxima: ${inputArgs.calendar.distanciaMaxMetros}" )
        // The comparison is strict, so a distance equal to the maximum fails. With a maximum of
        // 100, the 111 m from the example above also fails.
        return distancia < inputArgs.calendar.distanciaMaxMetros!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 115 && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first recognition candidate is used.
            val res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            var text = binding.tvObservations.text.toString()
            // Example: the field holds "mesa rota" and speech returns "llamar", so the field
            // becomes "mesa rota, llamar". An empty field takes the text as is, with no leading
            // comma.
            if (text.isNotEmpty()) text += ", "
            binding.tvObservations.setText(text + res[0])
        }
    }
}
