/*
 * Flat immutable record of fourteen fields, with six non-null Int fields and no defaults, so every
 * constructor call must supply all of them.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

/**
 * Keep stops shrinkers such as R8 from removing or renaming this class.
 */
@Keep
data class Title(
    val baseId: String?,
    val conditionDescription: String?,
    val createTime: String?,
    val days: Int,
    val gear: Int,
    val isPurse: Int,
    val isTop: Int,
    val medalDescArr: String?,
    val medalId: Int,
    val medalName: String?,
    val medalNameArr: String?,
    val picUrl: String?,
    val sort: Int,
    val vggUrl: String?
)
