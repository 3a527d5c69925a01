/*
 * Holds one family's profile, level progress, membership and notification settings, and flattens
 * it into an Android Parcel so it can pass between components. writeToParcel writes every field in
 * constructor order, then memberList as a presence flag, a count and each member's own parcel
 * form. CREATOR rebuilds instances through FamilyParcelCreator, which must read back in exactly
 * this order.
 */
package com.nw.nawa.voice.business.family.entity

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.FamilyParcelCreator
import androidx.annotation.Keep

@Keep
data class FamilyEntity(
    var familyId: Int = 0,
    var familyOwnerId: Int = 0,
    var familyTitle: String? = "",
    var familyDesc: String? = "",
    var frontCover: String? = "",
    val familyLevel: Int = 0,           //厅的等级
    val familyMaxValue: Long = 0,      //等级的最大值
    val familyCurrentValue: Long = 0,  //当前家族的经验值
    val memberNum: Int = 0,            //成员总数
    var joinFamilyStatus: Int = 0,
    val joinType: Int = 0,
    val appNoStr: String? = null,
    val showFamilyNo: String? = "",      // 用户界面展示的 家族ID 唯一标识
    val memberType: Int = 0,           //聊友自己的角色
    val memberNumLimit: Int = 0,       //厅成员最大数量
    var msgNotifyStatus: Int = 0,
    val muteType: Int = 0,
    var imTid: String? = "",
    val memberAvatars: List<String>? = null,
    val memberList: List<FamilyMemberUserInfo>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(familyId)
        dest.writeInt(familyOwnerId)
        dest.writeString(familyTitle)
        dest.writeString(familyDesc)
        dest.writeString(frontCover)
        dest.writeInt(familyLevel)
        dest.writeLong(familyMaxValue)
        dest.writeLong(familyCurrentValue)
        dest.writeInt(memberNum)
        dest.writeInt(joinFamilyStatus)
        dest.writeInt(joinType)
        dest.writeString(appNoStr)
        dest.writeString(showFamilyNo)
        dest.writeInt(memberType)
        dest.writeInt(memberNumLimit)
        dest.writeInt(msgNotifyStatus)
        dest.writeInt(muteType)
        dest.writeString(imTid)
        dest.writeStringList(memberAvatars)
        // A leading 0 marks a null list and 1 a present one, so the reader can tell null from an
        // empty list. For example, two members write 1, then 2, then each member's fields in turn.
        if (memberList == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            memberList.let {
                writeInt(it.size)
                it.forEach { entry ->
                    entry.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyEntity> = FamilyParcelCreator(15) as Parcelable.Creator<FamilyEntity>
    }
}
