package services

import android.os.Parcelable

/** The request a one-way binder call writes into its parcel. */
interface RequestData : Parcelable
