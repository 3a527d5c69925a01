/*
 * Holds one region's ids, name, code, image URL and a selection flag. Every parameter has a
 * default, so the class can be built with no arguments, and all fields except simpleCode can be
 * reassigned.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class RegionInfoVO(
    var imgFileUrl: String? = null,
    var regionId: Int = 0,
    val simpleCode: String? = null,
    var regionGroupId: Int = 0,//区域分组ID
    var isSelect: Boolean = false,
    var regionName: String? = null
) {
    companion object {
        const val CODE_ALL = -1
    }
}
