/*
 * Holds one family room's display data; every field has a default, so an omitted value becomes an
 * empty string or zero.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRoomEntity(
    val countryIcon: String? = "",
    val frontCover: String? = "",
    val roomDesc: String? = "",
    val roomTag: String? = "",
    val tagPict: String? = "",
    val title: String? = "",
    val themeId: Int = 0,
    val themeName: String? = "",
    val themeIconUrl: String? = "",
    val uid: Int = 0,
)
