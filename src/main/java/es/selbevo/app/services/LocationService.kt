/*
 * Runs a foreground service that requests high-accuracy fused location updates and logs the
 * latitude and longitude of each fix. Each start creates the notification channel, swaps any
 * earlier location callback for a new one, then goes foreground with an ongoing notification that
 * opens MainActivity. The current callback is kept in one field, so a later start or onDestroy can
 * unregister it. Creation also installs a process-wide exception handler that stops the service
 * before passing the error on.
 */
package es.selbevo.app.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import es.selbevo.app.MainActivity
import es.selbevo.app.R

class LocationService : Service() { private val tag = "&&BackgroundService"
    private val notifChannelID = "SelbeVo"
    /** The callback of the updates requested, removed when the service is destroyed or asks anew. */
    private var locationCallback: LocationCallback? = null
    override fun onBind(intent: Intent?): IBinder { return ServiceBinder(this) }
    override fun onCreate() {
        // Wraps the handler for every thread in the process: any uncaught exception anywhere stops
        // this service, then goes on to the previous handler, which ends the app as before.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t,e -> handleUncaughException(e); previousHandler?.uncaughtException(t, e) }
        super.onCreate()
    }
    /**
     * This runs on every start request, including the restart the system makes after a kill
     * because of START_STICKY, so each step must tolerate repeating: the channel is created again
     * and the callback is replaced.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        createNotificationChannel()
        getLocation()
        // The channel must be created first, since the notification is posted on that channel when
        // the service goes foreground.
        startForeground(START_STICKY, getNotification())
        Log.d(tag, "Service started")
        return START_STICKY
    }
    private fun handleUncaughException(e: Throwable) { Log.d(tag,"Excepción no controlada, servicio detenido: $e"); stopSelf() }
    /**
     * Creating a channel whose ID already exists adds no second channel, so calling this on every
     * start does not pile up channels.
     */
    private fun createNotificationChannel() { val serviceChannel = NotificationChannel(notifChannelID,"Location Service Channel", NotificationManager.IMPORTANCE_HIGH)
        getSystemService(NotificationManager::class.java).createNotificationChannel(serviceChannel)}
    private fun getLocation(){
        // LocationRequest intervals are in milliseconds.
        val locationRequest = LocationRequest()
        locationRequest.interval = 5
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Foreground location is enough for a location-type foreground service; without it no
        // updates are requested, but the service still goes foreground.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)
            val locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult){
                    Log.d(tag, locationResult.lastLocation!!.latitude.toString() + "tifu")
                    Log.d(tag, locationResult.lastLocation!!.longitude.toString() + "tifu") }
            }
            // Unregistering the previous callback first keeps a repeated start from leaving two
            // registrations that both deliver fixes.
            this.locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            this.locationCallback = locationCallback
            // Results arrive on the main looper, so the logging callback runs on the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,Looper.getMainLooper())
        } else { Log.d("&&LocationService", "Permission denied") }
    }
    override fun onDestroy() {
        // A new client instance is enough to unregister, because removal is matched by the
        // callback object kept in the field.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(applicationContext).removeLocationUpdates(it) }
        super.onDestroy()
    }
    private fun getNotification(): Notification {
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for pending
        // intents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(this,notifChannelID)
            .setContentTitle("Servicio de localización")
            .setContentText("La aplicación se encuentra haciendo registros de ubicación")
            .setSmallIcon(R.drawable.login_background)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            // On Android 12 and later, this shows the notification at once instead of letting the
            // system defer it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        return builder.build()
    }
}
