package parcel

/** Parcel constants shared by the binder calls. */
object ParcelHelper {
    /** Flags written with a parcelable (0: none). */
    @JvmField
    val token: Int = 0
}
