/*
 * Holds one chat row ready for display. It wraps an optional NIM message and an Int uiType code,
 * and has one nullable payload field for each kind of content, such as text, image, audio, gift,
 * share or confession. By default a row is a text row with success status, sender id 0 and an
 * empty text. Its sendTime is taken from System.currentTimeMillis() when the object is built.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.session.IMMessageImpl
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.gift.entity.ChatGiftEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import com.nw.nawa.voice.business.message.entity.WishConfessionEntity

@Keep
data class ChatUIEntity(
    var originMsg: IMMessageImpl? = null,
    var uiType: Int = UI_TYPE_TEXT,
    val sendStatus: MsgStatusEnum = MsgStatusEnum.success,
    var sendUserId: Int = 0,
    var sendTime: Long = System.currentTimeMillis(),
    var sendText: String? = "",
    var sendImg: ChatImageEntity? = null,
    var sendAudio: ChatAudioEntity? = null,
    var followMsg: FollowMsgEntity? = null,
    var systemMsg: SystemMsgEntity? = null,
    var activityNotice: SystemActivityMsgEntity? = null,
    var bgStatusMsgEntity: SystemBgStatusMsgEntity? = null,
    var joinUnionMsg: JoinUnionEntity? = null,
    var giftMsgEntity: ChatGiftEntity? = null,
    var shareRoomMsg: ShareRoomMsgEntity? = null,
    var shareAnniversaryMsg: ShareAnniversaryMsgEntity? = null,
    var shareFamilyMsg: FamilyEntity? = null,
    var sendVipMsg: ShopEntity? = null,
    var confessionMsg: WishConfessionEntity? = null,
) {

    /**
     * The uiType codes run from 1 to 15, and no two share a value. A time row (2) has no payload
     * field of its own besides sendTime.
     */
    companion object {
        const val UI_TYPE_TEXT = 1
        const val UI_TYPE_TIME = 2
        const val UI_TYPE_VOICE = 3
        const val UI_TYPE_IMAGE = 4
        const val UI_TYPE_GIFT = 5
        const val UI_TYPE_FOLLOW = 6
        const val UI_TYPE_SYSTEM = 7
        const val UI_TYPE_SHARE_ROOM = 8
        const val UI_TYPE_JOIN_UNION = 9
        const val UI_TYPE_ACTIVITY_NOTICE = 10
        const val UI_TYPE_CUSTOM_BG_STATUS = 11
        const val UI_TYPE_SHARE_ANNIVERSARY = 12
        const val UI_TYPE_SHARE_FAMILY = 13
        const val UI_TYPE_SEND_VIP = 14
        const val UI_TYPE_CONFESSION = 15
    }
}
