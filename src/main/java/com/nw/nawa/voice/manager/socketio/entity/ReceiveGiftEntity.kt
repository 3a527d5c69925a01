/*
 * Holds one received gift event: the sender's profile and level images, the gift, its count,
 * target users and display time. It extends BaseGiftEntity, whose overrides and the extra setters
 * read and write the giftId, uid, giftNum and giftStayTime properties, so a change through either
 * path is seen by the other.
 */
package com.nw.nawa.voice.manager.socketio.entity

import gift.BaseGiftEntity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class ReceiveGiftEntity(
    val roomUid: Int = 0,
    var uid: Int = 0,
    val nick: String? = "",
    val avatar: String? = "",
    val experLevelPic: String? = "",
    val charmLevelPic: String? = "",
    var memberLevel: Int = 0,
    val memberLevelPic: String? = "",
    val vipInfo: VipInfoEntity? = null,
    val medalList: List<MedalEntity>? = null,
    val hideLevelSwitch: Int = 0,
    val experLevelHidePic: String? = null,
    val charmLevelHidePic: String? = null,
    var roleType: Int = 0,
    var giftId: Int = 0,
    var gift: GiftEntity? = null,
    var customAvatar: String? = "",
    var customNick: String? = "",
    var giftNum: Int = 0,
    val targetUsers: MutableList<TargetUserEntity>? = null,
    var giftStayTime: Long = 2000L,
    val hasBanner: Boolean = false,
    val allInRoom: Boolean = false,
    val includeSendUser: Boolean = false, // 包含操作者
    val mergeMsg: Boolean = false,
) : BaseGiftEntity() {

    override fun getTheGiftId(): Int {
        return this.giftId
    }

    fun setTheGiftId(giftId: Int) {
        this.giftId = giftId
    }

    override fun getTheUserId(): Int {
        return this.uid
    }

    fun setTheUserId(uid: Int) {
        this.uid = uid
    }

    override fun getTheSendGiftSize(): Int {
        return this.giftNum
    }

    /**
     * Writes giftNum in place, and because giftNum is a constructor property, equals and hashCode
     * also change after this call.
     */
    override fun setTheSendGiftSize(size: Int) {
        this.giftNum = size
    }

    /**
     * Returns giftStayTime, which is 2000 when the constructor gets no value for it.
     */
    override fun getTheGiftStay(): Long {
        return this.giftStayTime
    }

    fun setTheGiftStay(stayTime: Long) {
        this.giftStayTime = stayTime
    }

}
