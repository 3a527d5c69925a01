package com.google.android.gms.identitycredentials

import android.os.Bundle
import android.os.Parcel

/**
 * Stand-in for Play services' credential request: the options of each credential asked for and
 * the request's data, written to a parcel in that order.
 */
class GetCredentialRequest(val credentialOptions: List<Bundle>, val data: Bundle) {
    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(credentialOptions)
        dest.writeBundle(data)
    }
}
