package r3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** Stand-in for a Play services client's request under its compiled name: its data as a bundle. */
@Suppress("ClassName")
class e_2(@JvmField val a: Bundle = Bundle()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(a)
}
