/*
 * Level-up record with uid and vipLevel both defaulting to 0, and nullable name fields.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class VipLevelUpEntity(
        val uid: Int = 0,
        val vipLevel: Int = 0,
        val avatar :String?="",
        val nick:String?=""
)
