package es.selbevo.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import es.selbevo.app.common.SelbeVoPrefs
import es.selbevo.app.services.LocationService

/** The launcher: hosts the `main` graph (splash, login, main) and starts the location service. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        SelbeVoPrefs.init(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A foreground service of type location may start only once location is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ContextCompat.startForegroundService(this, Intent(this, LocationService::class.java))
        }
    }
}
