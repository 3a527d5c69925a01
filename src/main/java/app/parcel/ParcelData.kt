package app.parcel

/** An object that can be written to and read from a Parcel. */
typealias ParcelData = android.os.Parcelable
