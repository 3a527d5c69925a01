/*
 * Holds the display state of one seat: its occupant's identity, avatar and decoration URLs, VIP
 * data, and the seat's mic and position state. update refreshes only the occupant fields and
 * leaves mic state, position, size, hide flag, selection and volume unchanged, while vipLevel and
 * animationType are recomputed on every read.
 */
package seat.ui

import com.nw.nawa.voice.business.profile.entity.RegionInfoVO
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

data class SeatUIEntity(
    var uid: Int = 0, // 用户id
    var name: String? = null, //昵称
    var avatar: String? = null, // 头像
    var headwearUrl: String? = null,
    var headwearVggUrl: String? = null,
    var soundWaveUrl: String? = null, // 声波
    var vipInfo: VipInfoEntity? = null, // vip 信息
    var svipLevel: Int = 0,
    var gender: Int = 0,
    var appNoStr: String? = null,
    var prettyTypeStr: String? = null,
    var regionInfoVO: RegionInfoVO? = null,
    var charm: Int = 0, // 魅力值
    var roleType: Int = 0,
    val volume: Int = 0,
    var micState: Int = 0,
    var posState: Int = 0,
    var position: Int = 0,
    var micSizeType: Int = 1,
    var micHideFlag: Boolean = false,
    var isSelect: Boolean = false,
) {
    /**
     * Reads 0 when vipInfo is null, so callers never get a null level.
     */
    val vipLevel: Int
        get() = vipInfo?.vipLevel ?: 0

    /** 1 when the seat's headwear has an animation to play (its VGG file), else 0. */
    val animationType: Int
        get() = if (headwearVggUrl.isNullOrEmpty()) 0 else 1

    /**
     * Declared in the body, so it takes no part in equals, hashCode or toString, and a copy()
     * starts with a fresh [0, 0] array.
     */
    var volumes: IntArray = intArrayOf(0, 0)

    /**
     * newCharmLevel is stored in charm and newRole in roleType.
     */
    fun update(
        newUid: Int,
        newAppNoStr: String?,
        newPrettyTypeStr: String?,
        newName: String?,
        newAvatar: String?,
        newHeadwearUrl: String?,
        newHeadwearVggUrl: String?,
        newSoundWaveUrl: String?,
        newVipInfo: VipInfoEntity?,
        newRole: Int,
        newCharmLevel: Int,
        newSvipLevel: Int,
        newGender: Int,
        newRegionInfoVO: RegionInfoVO?
    ) {
        uid = newUid
        appNoStr = newAppNoStr
        prettyTypeStr = newPrettyTypeStr
        name = newName
        avatar = newAvatar
        headwearUrl = newHeadwearUrl
        headwearVggUrl = newHeadwearVggUrl
        soundWaveUrl = newSoundWaveUrl
        vipInfo = newVipInfo
        roleType = newRole
        charm = newCharmLevel
        svipLevel = newSvipLevel
        gender = newGender
        regionInfoVO = newRegionInfoVO
    }
}
