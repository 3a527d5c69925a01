// Stand-in for Google Play services' availability check (com.google.android.gms, not available
// here): there are no Play services on this device, so the status is always 1 (service missing).
package availability

import android.content.Context

class PlayServicesAvailability private constructor() {
    /** 0 when Play services of at least [minVersion] are present; 1 (missing) here. */
    fun getStatus(context: Context?, minVersion: Int): Int = SERVICE_MISSING

    companion object {
        const val SERVICE_MISSING = 1

        @JvmField
        val instance = PlayServicesAvailability()
    }
}
