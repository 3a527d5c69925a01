/*
 * Immutable record of one mic-slot request event: applicant profile, room, operator, slot number,
 * timing, request count and optional VIP data. Every field has a default, so a partial instance
 * still builds.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class HandleApplyMicEntity(
    val applyUid: Int = 0,
    val applyNick: String? = "",
    val avatar: String? = "",
    val countryIcon: String? = "",
    val roomUid: Int = 0,
    val gender: Int = 0,
    val appNoStr: String? = "",
    val operUid: Int = 0,
    //麦位编号
    val applyNo: Long = 0,
    val applyTime: Long = 0,
    val totalApplyNum: Int = 0,
    val operType: String? = "",
    //会员信息
    val vipInfo: VipInfoEntity? = null
) {
    /**
     * Expected values for operType. Because operType is a nullable String, any other text is
     * accepted unchecked.
     */
    companion object {
        const val TYPE_APPLY = "apply"//申请麦
        const val TYPE_AGREE = "agree"//同意申请
        const val TYPE_REFUSE = "refuse"//拒绝申请
        const val TYPE_CANCEL = "cancel"//取消上麦
    }
}
