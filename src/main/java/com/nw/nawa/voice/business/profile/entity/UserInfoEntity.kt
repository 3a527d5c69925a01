package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.room.entity.HideLevelEntity

/**
 * @description 个人信息接口
 */

@Keep
data class UserInfoEntity(
    val uid: Int = 0,
    val appNoStr: String? = null,
    var prettyTypeStr: String? = null,
    var nick: String? = null,
    var avatar: String? = null,
    /**
     * 性别
     */
    var gender: Int = 0,
    /**
     * 出生日期
     */
    var birth: String? = null,
    /**
     * 魅力等级
     */
    val charmLevel: Int = 0,
    var charmLevelPic: String? = null,
    /**
     * 经验等级
     */
    val experLevel: Int = 0,
    var experLevelPic: String? = null,
    val phone: String? = null,
    /**
     * 用户背景
     */
    val backgroundUrl: String? = null,
    /**
     * 隐身标签
     */
    var hideLevelEntity: HideLevelEntity? = null,
    val headwearId: Int = -1,
    val headwearUrl: String? = null,
    val headwearVggUrl: String? = null,
    /**
     * car id
     */
    val carId: Int = -1,
    /**
     * car mp4 url
     */
    val carMp4Url: String? = null,
    /**
     * car url
     */
    val carUrl: String? = null,
    var spaceCarSwitch: Boolean = false,
    /**
     * 粉丝数量
     */
    val fansNum: Int = 0,
    /**
     * 关注数量
     */
    val followNum: Int = 0,
    /**
     * 访客数量
     */
    val visitorNum: Int = 0,
    /**
     * 点赞数量
     */
    val likeNum: Int = 0,
    /**
     * 新粉丝标识
     */
    var newFans: Boolean = false,
    /**
     * 新访客标识
     */
    var newVisitor: Boolean = false,
    /**
     * 新点赞标识
     */
    var newLike: Boolean = false,
    /**
     * 是否是主播用户
     */
    val isAnchorUser: Boolean = false,
    val isNewRegister: Boolean = false,
    val isReplaceCharge: Boolean = false,
    val newUser: Boolean = false,
    var roleType: Int = 0,
    val regionInfoVO: RegionInfoVO? = null,
    val roomRewardOption: Boolean = false,
    /**
     * 用户勋章
     */
    val medalList: List<MedalEntity>? = null,
    /**
     * 用户头衔
     */
    val titleList: List<MedalEntity>? = null,
    /**
     * 用户勋章总数
     */
    val medalCount: Int = 0,
    /**
     * 头衔总数
     */
    val titleCount: Int = 0,
    /**
     * VIP 信息
     */
    val vipInfo: VipInfoEntity? = null,
    val svipLevel: Int = 0,
    /**
     * 是否已经屏蔽 uid 用户
     */
    val blacklistUid: Int = 0,
    val inRoomUid: Int = 0,
    /**
     * 用户在线状态， true=在线
     */
    val online: Boolean = false,
    var userDesc: String? = "",
    val countryIcon: String? = null,
    var isFollowMe: Boolean = false,
    var isFollowByMe: Boolean = false,
    /**
     * 工会主播薪资模式
     */
    val salaryType: Int = 0,
    /**
     * 工会主播职位等级
     */
    val rank: Int = 1,
    /**
     * 已加入工会id
     */
    val laborUnionId: Int = 0,
    /**
     * 已加入工会的名字
     */
    val laborName: String? = null,
    val charm: Int = 0,
    val soundWaveId: Int = -1,
    val soundWaveUrl: String? = null,
    val chatBubbleId: Int = -1,
    val chatBubbleUrl: String? = null,
    val floatingScreenItem: FloatingScreenEntity? = null,
    val frontCover: String? = null,
    val title: String? = null,
    /**
     * 是否有房间封面动图
     */
    val hasRoomCoverGif: Boolean = false,
    /**
     * 会员等级
     */
    var memberLevel: Int = 0,
    /**
     * 会员等级 图标
     */
    var memberLevelPic: String? = null,
    /**
     * 最大能加入的组队房间数
     */
    val maxGatherNum: Int = 0,
    /**
     * 剩余能加入的组队房间数
     */
    val remainGatherNum: Int = 0,
    val userIdentity: List<Int>? = null,
    var isSelect: Boolean = false
)
