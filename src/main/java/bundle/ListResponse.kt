/*
 * Carries a single response Bundle through a Parcel, writing it as field 1 between two calls
 * linked by the returned start position.
 */
package bundle

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import r3.m_2

class ListResponse(
    @JvmField val responseBundle: Bundle
) : A3.a_2() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = F3.a_2.M(dest, 20293)
        F3.a_2.E(dest, 1, responseBundle)
        F3.a_2.N(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListResponse> = m_2(16)
    }
}
