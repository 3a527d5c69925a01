package u3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** Stand-in for the restore-credential request under its compiled name: its data as a bundle. */
@Suppress("ClassName")
class c_2(@JvmField val a: Bundle = Bundle()) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(a)
}
