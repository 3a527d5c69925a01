/*
 * Describes a version-check result: whether to show it, a display type matching the constants
 * below, the version number and the update text.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class VersionEntity(
    val needShow: Boolean,
    val showType: Int,
    val newVersion: String?,//版本号
    val content: String?,//更新内容
    val auditVersion: Boolean = false
) {
    /**
     * auditVersion defaults to false when it is absent.
     */
    companion object {
        const val TYPE_TIPS = 1
        const val TYPE_UPDATE = 2

        /**
         * 强制更新
         */
        const val TYPE_MUST_UPDATE = 3
    }
}
