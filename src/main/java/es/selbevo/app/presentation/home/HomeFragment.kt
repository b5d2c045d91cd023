/*
 * Drives the home screen: it binds the layout, sends card and toolbar clicks to the grandparent
 * MainFragment, and reacts to three HomeViewModel LiveData streams (app version, pending task
 * count, announcement). setupView must run before setupViewModel because the version observer
 * compares against appVersion, which setupView fills from a string resource. The location button
 * reads GPS state and permission, then asks the fused location client for one high-accuracy fix
 * and shows it in a toast. The button stays disabled while a lookup is running, and every exit
 * path enables it again.
 */
package es.selbevo.app.presentation.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import es.selbevo.app.MainFragment
import es.selbevo.app.R
import es.selbevo.app.common.BaseFragment
import es.selbevo.app.databinding.FragmentHomeBinding
import es.selbevo.app.repository.home.ComunicadoDTO
import es.selbevo.app.repository.home.VersionDTO
import java.net.URL
import java.util.concurrent.Executors

class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home){



    /**
     * Holds the version string bundled with the app. The version observer and versionWarning both
     * read it, so reading it before setupView runs would throw.
     */
    private lateinit var appVersion:String
    /**
     * Created on the first location request, then reused by later ones.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Matched in onRequestPermissionsResult to tell location permission results apart.
     */
    private val REQUEST_CODE_LOCATION = 135;

    private val viewModel: HomeViewModel by viewModels {
        HomeVMFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainFragment sits two levels up. If the fragment is hosted anywhere else this is null,
        // and the card clicks do nothing.
        val mainFragment = parentFragment?.parentFragment as? MainFragment
        set_binding(FragmentHomeBinding.bind(view))
        toolbarClickListener()
        setupView(mainFragment)
        setupViewModel()

    }

    private fun setupView(mainFragment:MainFragment?) {
        appVersion = getString(R.string.version)
        getBinding().card2.setOnClickListener {
            mainFragment?.showTareas()
        }
        getBinding().card3.setOnClickListener {
            mainFragment?.showClientes()
        }

        getBinding().btnLoc.setOnClickListener{
            askForLocation()
        }

    }

    private fun setupViewModel() {
        viewModel.version.observe(viewLifecycleOwner) {version ->
            if(version.version != appVersion){
                versionWarning(version)
            }
        }

        viewModel.numTareas.observe(viewLifecycleOwner) { numTareas ->
            if(numTareas !=null){
                setTareas(numTareas)
            }

        }

        viewModel.comunicado.observe(viewLifecycleOwner) { comunicado ->
            if(comunicado.status){
                showComunicado(comunicado)
            }

        }

    }

    private fun showComunicado(comunicado: ComunicadoDTO) {
        getBinding().tvComunicadoTitulo2.text = comunicado.msg?.title

        getBinding().cardComunicado.visibility = View.VISIBLE

        // A null or empty body hides the view rather than leaving a blank gap. The subtitle below
        // is handled the same way.
        if(comunicado.msg?.body.isNullOrEmpty()){
        getBinding().tvComunicadoBody2.visibility = View.GONE

        } else getBinding().tvComunicadoBody2.text = comunicado.msg?.body

        if(comunicado.msg?.subtitle.isNullOrEmpty()){
        getBinding().tvHomeVersion2.visibility = View.GONE

        } else getBinding().tvHomeVersion2.text = comunicado.msg?.subtitle


        // With no image source the card shows text only and nothing is downloaded.
        if(comunicado.img!!.src.isEmpty()) return

        // The download runs on a single background thread, and the Handler posts the result to the
        // main looper because views may only be changed on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val `in` = URL(comunicado.img.src).openStream()
                // decodeStream returns null for data it cannot decode, so setImageBitmap then
                // shows no image.
                val image = BitmapFactory.decodeStream(`in`)

                handler.post {
                    getBinding().ivLogoComunicado.setImageBitmap(image)
                    // The DTO's width and height become upper bounds for the ImageView, in pixels.
                    getBinding().ivLogoComunicado.maxWidth = comunicado.img!!.width
                    getBinding().ivLogoComunicado.maxHeight = comunicado.img!!.height
                }

            } catch (e: Exception) {
                // Network or decode failures are only logged, and the card keeps its text.
                e.printStackTrace()
            }

        }
        // The thread ends once the download is done.
        executor.shutdown()

        getBinding().cardComunicado.visibility = View.VISIBLE

    }

    private fun versionWarning(version: VersionDTO) {

        // Tapping opens version.url in whichever app handles ACTION_VIEW for that URI.
        getBinding().card4.setOnClickListener{
            val url = version.url
            val webpage: Uri = Uri.parse(url)
            val browserIntent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(browserIntent)
        }

        if(version.msg.title.isNotEmpty()){
            getBinding().tvVersion.text = version.msg.title
        }

        version.msg.subtitle?.let {
            if(!it.isNullOrEmpty()) {
                // The placeholder is matched ignoring case. For example, "Update {{ version }}"
                // with appVersion "2.0" becomes "Update (2.0)".
                val txt = it.replace("{{ VERSION }}", "(" +appVersion + ")", true)
                getBinding().tvVersion2.text = txt
            }
        }
        getBinding().card4.visibility = View.VISIBLE

    }

    fun setTareas(numTareas:Int) {
        // Each call creates a new badge and attaches it to ivIconoTareas inside frame, with the
        // count as its number.
        val badge_drawable = BadgeDrawable.create(requireContext())
        badge_drawable.setNumber(numTareas)
        badge_drawable.verticalOffset = 20

        BadgeUtils.attachBadgeDrawable(badge_drawable,getBinding().ivIconoTareas,getBinding().frame)

    }

    private fun toolbarClickListener() {
        getBinding().myToolbar.setNavigationOnClickListener{
            val mainFragment = parentFragment?.parentFragment as? MainFragment
            mainFragment?.openDrawer()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode){
            REQUEST_CODE_LOCATION -> {
                // Location is only retried when both requested permissions come back granted. In
                // every other case nothing happens.
                if(grantResults.isNotEmpty() && grantResults[0]==PackageManager.PERMISSION_GRANTED && grantResults[1]== PackageManager.PERMISSION_GRANTED){
                    askForLocation()
                }
                else{
                    return
                }
            }
        }

    }

    private fun askPermisions() {
        val permisos = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        requestPermissions(permisos, REQUEST_CODE_LOCATION)
    }

    private fun askForLocation() {
        // Disabling the button stops repeated taps from starting overlapping lookups until this
        // one ends.
        getBinding().btnLoc.isEnabled = false
        val lm = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Without a LocationManager the GPS check is skipped
        var gps_enabled = true
        try {
            // If isProviderEnabled throws, the lookup is abandoned. If GPS is off, the method also
            // returns without asking for a location.
            if (lm != null) gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            getBinding().btnLoc.isEnabled = true
            return
        }

            if(!gps_enabled) {
                getBinding().btnLoc.isEnabled = true
                return
            }

            // Only coarse location is checked. When it is missing, no permission prompt is started
            // here and the button is simply enabled again.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // The token is never cancelled, so the request runs until the provider completes
                // it.
                val cts = CancellationTokenSource()

                if (fusedLocationClient == null)
                    fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(requireActivity())

                // The task can succeed with a null result when no fix is available. That case
                // falls into the else branch. A fix appears as "latitude, longitude".
                fusedLocationClient!!.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    cts.token
                )
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            getBinding().btnLoc.isEnabled = true
                            Toast.makeText(
                                requireContext(),
                                task.result.latitude.toString() + ", " + task.result.longitude.toString(),
                                Toast.LENGTH_SHORT
                            ).show()


                        } else {
                            // Maneja el caso en que no se pudo obtener la ubicación
                            getBinding().btnLoc.isEnabled = true
                        }
                    }
            } else {
                getBinding().btnLoc.isEnabled = true
            }

    }

}
