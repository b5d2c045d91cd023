// Stand-in for Google Play services' Priority: see LocationServices.kt.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
