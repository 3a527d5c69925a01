package P3

import android.os.Parcel
import android.os.Parcelable

/** Stand-in for Play services' parcel helper under its compiled name. */
@Suppress("ClassName")
object h_2 {
    /** Writes 0 for a null [value], else 1 and then the value. */
    @JvmStatic
    fun c(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }
}
