/*
 * Holds one voice room's state as a single value object: identifiers, owner profile, mic seat list
 * with its hash, cover, level and frame visuals, viewer membership and follow flags, and mic and
 * chat settings. Most properties are var, so holders can change settings in place. Trailing
 * defaults let callers omit the mic, chat and dice fields.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * Keeps this class and its property names through code shrinking, so code that reads fields by
 * name still matches them.
 */
@Keep
data class RoomInfoEntity(

    val agora: String?,
    val avatar: String?,//房主头像
    var defBackpic: String?, //举报页面房间图片
    val nawaId: Int,
    val appNoStr: String?,
    var bgId: Int,
    var roleType: Int,
    var frontCover: String?,
    val nick: String?,
    var roomDesc: String?,
    val roomId: Int,//房间号
    var roomPwd: String?,
    var lockStatus: Boolean = false,// 是否锁定
    var sendGiftDay: Double,
    var title: String?,
    val uid: Int,
    val roomMicVOList: MutableList<MicDataEntity>?,
    val micMd5: String?,
    var themeId: Int,
    var bgAnimationUrl: String?,//背景框
    var roomLevel: Int,  //房间等级
    var roomLevelPic: String?,  //房间等级图片

    var hasRoomCoverGif:Boolean,//房间是否存在房间框
    var hasRoomGather:Boolean,//房间是否存在房间麦位框
    var hasRoomCoverFrame:Boolean,//房间是否是房间座驾

    var joinRoomMemberFlag: Boolean,//是否是房间会员
    var attentionRoomFlag: Boolean,//是否关注房间
    var memberLevelInfo: MemberLevelInfoEntity? = null,

    var takeMic: Int = 0,
    var hasApplyMic: Boolean = false,
    var totalApplyNum:Int =0,
    var publicChatSwitch:Int = 0,
    var customMicNum:Int = 0,//用户自定义麦位数量
    var hasLudo:Boolean = false,//情趣骰子是否在直播间
    val ludoUrl:String? = null,

)
