package parcel

/** The request that TaggedHandler (tag 29) writes into a service call's parcel: any Parcelable. */
typealias ParcelWriter = android.os.Parcelable
