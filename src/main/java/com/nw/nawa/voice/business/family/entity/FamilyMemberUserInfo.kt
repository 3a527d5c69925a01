/*
 * Carries a member's uid, app number, nickname and avatar between Android components as a
 * Parcelable.
 */
package com.nw.nawa.voice.business.family.entity

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.FamilyParcelCreator

import androidx.annotation.Keep

@Keep
data class FamilyMemberUserInfo(
    val uid: Int = 0,
    val appNoStr: String? = "",
    val nick: String? = "",
    val avatar: String? = ""
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order, and the creator must read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(uid)
        dest.writeString(appNoStr)
        dest.writeString(nick)
        dest.writeString(avatar)
    }

    companion object {
        /**
         * The unchecked cast hands the shared creator out as this type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberUserInfo> =
            FamilyParcelCreator(16) as Parcelable.Creator<FamilyMemberUserInfo>
    }

}
