/*
 * Holds an avatar and uid, and vipInfo is null unless it is passed.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class CpSimpleUser(
        val avatar: String?,
        val uid: Int,
        val vipInfo: VipInfoEntity? = null
)
