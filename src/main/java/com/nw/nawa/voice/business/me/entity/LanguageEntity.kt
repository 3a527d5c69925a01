/*
 * Holds a language option (a code, its display text and a selection flag) and lets it pass through
 * a Parcel by writing and reading the three fields in the same fixed order.
 */
package com.nw.nawa.voice.business.me.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LanguageEntity(
    val code: String,
    val content: String,
    var isSelect: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LanguageEntity> {
        override fun createFromParcel(parcel: Parcel): LanguageEntity {
            // A null string reads back as an empty string, and any nonzero int reads back as
            // selected.
            return LanguageEntity(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(content)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
