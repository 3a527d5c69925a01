/*
 * Carries a VIP level together with a useDays count.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class VipInfoEntity(val useDays: Int,val vipLevel: Int)
