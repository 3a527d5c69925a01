/*
 * Holds a nullable PrizeItem list, null by default, so readers must null-check it.
 */
package com.nw.nawa.voice.business.home.sign

import androidx.annotation.Keep

@Keep
data class SignEntity(
    val prizeVos: List<PrizeItem>? = null
)
