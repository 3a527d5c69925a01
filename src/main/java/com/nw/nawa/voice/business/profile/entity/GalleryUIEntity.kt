/*
 * Describes one gallery item for display, keyed by tab id and item id, with a nullable picture,
 * name, count and three URL strings defaulting to empty.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class GalleryUIEntity(
    val tabId: Int,  //Tab类型
    val id: Int,
    val picUrl: String?,
    val name: String? = "",  //名字
    val num: Int = 0,       //收集数量
    val vggUrl: String? = "",
    val mp4Url: String? = "",
    val pagUrl: String? = ""
)
