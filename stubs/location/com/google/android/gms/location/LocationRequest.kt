// Stand-in for Google Play services' LocationRequest: see LocationServices.kt.
package com.google.android.gms.location

class LocationRequest {
    var interval: Long = 0
    var priority: Int = PRIORITY_HIGH_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY
    }
}
