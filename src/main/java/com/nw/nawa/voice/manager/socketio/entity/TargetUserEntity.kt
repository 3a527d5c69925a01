/*
 * User summary whose defaults mark absent data: relationType -1, uid 0, null avatar and vipInfo,
 * empty nick.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

@Keep
data class TargetUserEntity(
	val avatar: String? = null,
	val relationType: Int = -1,
	val nick: String? = "",
	val uid: Int = 0,
	val vipInfo: VipInfoEntity? = null
)
