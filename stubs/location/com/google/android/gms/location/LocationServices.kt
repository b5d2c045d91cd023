// Stand-in for Google Play services' fused location provider, which needs the Google Play services
// app (not present under Robolectric, this app's host here). Only the members the app calls; it
// answers from the device's own LocationManager (GPS provider). Tasks stay play-services-tasks.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
