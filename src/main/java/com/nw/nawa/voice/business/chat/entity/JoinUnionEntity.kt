/*
 * Records a user joining a union, with user and union ids and nullable display fields.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class JoinUnionEntity(
    val nick: String?,
    val laborUnionName: String?,
    val avatar: String?,
    val laborUnionId: Int,
    val uid: Int,
    val appNoStr: String?,
    val nawaId: String?
)
