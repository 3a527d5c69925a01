/*
 * Describes one room chat row. uiType picks the row kind from the companion constants, sendUid
 * identifies the sender, and each nullable field holds the content for one kind of row. Every
 * content field is a var that defaults to null, so a row can be built with only the field its type
 * needs and filled in later. Being a data class, its equality and copy cover every field.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelEntity
import com.nw.nawa.voice.manager.socketio.entity.HandleApplyMicEntity
import com.nw.nawa.voice.manager.socketio.entity.LuckGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveEmoji
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText
import com.nw.nawa.voice.manager.socketio.entity.ReceiveValnoTo
import com.nw.nawa.voice.manager.socketio.entity.ReceiveRoomPic
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom

@Keep
data class RoomChatItemUIEntity(
    //item ui type
    val uiType: Int,

    //who send
    val sendUid: Int,

    //user info
    var userInfo: UserInfoEntity? = null,

    //gift
    var receiveGift: ReceiveGiftEntity? = null,

    //gift reward
    var luckyGiftPrize: LuckGiftEntity? = null,

    //enter room
    var roomEnterRoom: RoomEnterRoom? = null,

    //input text
    var receiveInputText: ReceiveInputText? = null,

    //emoji
    var receiveEmoji: ReceiveEmoji? = null,
    var roomNotice: String? = null,
    var receivePic: ReceiveRoomPic? = null,
    var valnoTo: ReceiveValnoTo? = null,
    var gameInfo: RoomGameRewardEntity? = null,
    var applyUpMic: HandleApplyMicEntity? = null,
    var unLockGift: UpgradeLevelEntity? = null,
    var luckyWheelEntity: LuckyWheelEntity? = null,
) {

    /**
     * The ids 1 to 16 are all distinct, so each uiType matches exactly one row kind. A value
     * outside that range matches no constant here.
     */
    companion object {
        const val UI_TYPE_ROOM_NOTICE = 1 //room notice
        const val UI_TYPE_ENTER_ROOM = 2 //enter room
        const val UI_TYPE_INPUT_TEXT = 3 //input text
        const val UI_TYPE_GIFT = 4 //gift
        const val UI_TYPE_REWARD = 5 //reward
        const val UI_TYPE_EMOJI = 6//emoji
        const val UI_TYPE_PIC = 7//pic
        const val UI_TYPE_LUCKY_BAG = 8//lucky bag
        const val UI_TYPE_PLATFORM_NOTICE = 9// platform notice
        const val UI_TYPE_GAME_TIPS = 10// game tips
        const val UI_TYPE_ENTER_ROOM_MEMBER = 11//enter for member
        const val UI_TYPE_APPLY_FOR_MIC = 12 //apply up mic
        const val UI_TYPE_ON_MIC_NOW = 13
        const val UI_TYPE_UNLOCK_GIFT = 14
        const val UI_TYPE_LUCKY_WHEEL_START = 15
        const val UI_TYPE_LUCKY_WHEEL_WINNER = 16
    }


}
