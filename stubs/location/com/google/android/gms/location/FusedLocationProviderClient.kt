// Stand-in for Google Play services' FusedLocationProviderClient: see LocationServices.kt.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val manager = context.applicationContext.getSystemService(LocationManager::class.java)

    /** The GPS provider's latest fix, or null when it has none. */
    fun getCurrentLocation(priority: Int, token: CancellationToken): Task<Location> {
        val source = TaskCompletionSource<Location>(token)
        // Unlike Play services, which uses the priority argument to choose how to get a fix, this
        // stub ignores it and returns the GPS provider's last known fix.
        source.trySetResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
        return source.task
    }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        // Only the request's interval is read here; unlike Play services, the stub ignores its
        // priority.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, listener, looper)
        return TaskCompletionSource<Void?>().apply { setResult(null) }.task
    }

    /** Stops the updates asked for with this callback, by any client of the process. */
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return TaskCompletionSource<Void?>().apply { setResult(null) }.task
    }

    private companion object {
        val listeners = mutableMapOf<LocationCallback, LocationListener>()
    }
}
