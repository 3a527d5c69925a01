/*
 * Describes a mall tab keyed by a string id, with string constants for the known ids.
 */
package com.nw.nawa.voice.business.mall.entity

import androidx.annotation.Keep

@Keep
data class MallSendTabEntity(val tabIdStr: String, val tabName: String, var lastSelectPos: Int = -1) {
    companion object {
        const val TAB_HEAD_WEAR = "headwear"
        const val TAB_BUBBLE = "chat_bubble"
        const val TAB_MIC_WAVE = "sound_wave"
        const val TAB_FLOATING_SCREEN = "floating_screen"
        const val TAB_VEHICLE = "car"
        const val TAB_VIP="vip"
        const val TAB_ENTER_EFFECT="entrance_effect"
    }
}
