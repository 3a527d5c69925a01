package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 * 成员进入房间 (Member Into Room)
 */
@Keep
data class RoomEnterRoom(
    val roomUid: Int,  //  房间号 (Room ID)
    val reconnection: Int,  // 是否重连
    val micMd5:String?,
    val onlineNum: Int,  //  房间在线人数 Online count of the room
    val roomRankMemberList: List<UserInfoEntity>?,
    val uid: Int,
    val nick: String? ,
    val avatar: String? ,
    val experLevelPic: String? ,
    val charmLevelPic: String?,

    val medalList: List<MedalEntity>?,
    val vipInfo: VipInfoEntity?,
    val hideLevelSwitch: Int,
    val experLevelHidePic: String?,
    val charmLevelHidePic: String?,
    val chatBubbleUrl: String?,
    val soundWaveUrl: String?,
    val carMp4Url: String?,
    val carUrl: String?,
    val relationCar: CpCarEnterRoom?,

    val entranceEffectUrl: String?,
    val entranceEffectMp4Url: String?,
    val entranceEffectVggUrl: String?,

    val entranceEffectHead: String?,

    //角色
    val roleType:Int,
    val hideEnterRoom: Int,

    //  会员等级(Membership level)
    val memberLevel: Int = 0,
    val memberLevelPic: String? = null,

    val enterFromGather: Boolean = false,
)
