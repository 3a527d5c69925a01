package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

/**
 * 服务端返回的广播实体
 */
@Keep
data class BroadcastEntity(
    val roomUid: Int,
    val eventType: String,
    val data: String
)
