/*
 * Level-up record; avatar and nick default to empty but accept null.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class SVipLevelUpEntity(
        val uid: Int = 0,
        val svipNewLevel: Int = 0,
        val avatar :String?="",
        val nick:String?=""
)
