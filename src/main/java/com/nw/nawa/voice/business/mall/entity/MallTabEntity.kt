/*
 * Holds a mall tab as an integer id and name; these ids differ from MallPageTabEntity's, where 0
 * means shop, not vehicle.
 */
package com.nw.nawa.voice.business.mall.entity

import androidx.annotation.Keep

@Keep
data class MallTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_VEHICLE = 0
        const val TAB_HEAD_WEAR = 1
        const val TAB_BUBBLE = 2
        const val TAB_MIC_WAVE = 3
        const val TAB_CP_VEHICLE = 4
        const val TAB_FLOATING_SCREEN = 5
        const val TAB_ENTER_EFFECT = 6
    }
}
