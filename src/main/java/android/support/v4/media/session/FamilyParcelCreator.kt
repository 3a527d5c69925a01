package android.support.v4.media.session

import android.os.Parcel
import android.os.Parcelable
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberUserInfo

/**
 * Parcelable.Creator shared by several entities; [kind] picks the entity it reads back, in the
 * field order of that entity's writeToParcel. Kinds: 15 FamilyEntity, 16 FamilyMemberUserInfo.
 */
class FamilyParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any = when (kind) {
        15 -> readFamily(source)
        16 -> readMember(source)
        else -> throw IllegalArgumentException("unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        15 -> arrayOfNulls<FamilyEntity>(size)
        16 -> arrayOfNulls<FamilyMemberUserInfo>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>

    private fun readMember(p: Parcel) = FamilyMemberUserInfo(p.readInt(), p.readString(), p.readString(), p.readString())

    private fun readFamily(p: Parcel) = FamilyEntity(
        familyId = p.readInt(),
        familyOwnerId = p.readInt(),
        familyTitle = p.readString(),
        familyDesc = p.readString(),
        frontCover = p.readString(),
        familyLevel = p.readInt(),
        familyMaxValue = p.readLong(),
        familyCurrentValue = p.readLong(),
        memberNum = p.readInt(),
        joinFamilyStatus = p.readInt(),
        joinType = p.readInt(),
        appNoStr = p.readString(),
        showFamilyNo = p.readString(),
        memberType = p.readInt(),
        memberNumLimit = p.readInt(),
        msgNotifyStatus = p.readInt(),
        muteType = p.readInt(),
        imTid = p.readString(),
        memberAvatars = p.createStringArrayList(),
        memberList = if (p.readInt() == 0) null else List(p.readInt()) { readMember(p) },
    )
}
