/*
 * Describes one background history record with its image URL, timestamps and a review status code.
 */
package com.nw.nawa.voice.business.room.room_setting.entity.room_bg

import androidx.annotation.Keep

/**
 * 背景历史
 */
@Keep
data class DalvoTecHistoryEntity(
    val bgUrl: String? = null,
    val updateTime: Long = 0,
    val createTime: Long = 0,
    val expireTime: Long = 0,
    val status: Int = 0     // 状态 (0:待审核 1:已通过 2:审核未通过 3:未使用或者已过期)
) {
    /**
     * These constants name each status value from 0 to 3, so callers can compare status against
     * names rather than raw numbers.
     */
    companion object {

        /** 等待审核 */
        const val STATUS_WAIT_PASS: Int = 0
        /** 通过审核 */
        const val STATUS_PASS: Int = 1
        /** 未通过审核 */
        const val STATUS_NO_PASS: Int = 2
        /** 未使用或者已过期 */
        const val STATUS_NO_USE = 3
    }
}
