/*
 * Pairs a vehicle-page tab id, one of the companion constants, with its display name.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

/**
 * 座驾页数据类
 */
@Keep
data class VehicleTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_VEHICLE = 0//座驾
        const val TAB_VEHICLE_CP = 1//CP座驾
    }
}
