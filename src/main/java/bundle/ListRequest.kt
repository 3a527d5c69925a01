/*
 * Carries a single request Bundle through a Parcel as field 1, bracketed by calls that share the
 * returned start position.
 */
package bundle

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import r3.m_2

class ListRequest(
    @JvmField val requestBundle: Bundle
) : A3.a_2() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = F3.a_2.M(dest, 20293)
        F3.a_2.E(dest, 1, requestBundle)
        F3.a_2.N(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListRequest> = m_2(15)
    }
}
