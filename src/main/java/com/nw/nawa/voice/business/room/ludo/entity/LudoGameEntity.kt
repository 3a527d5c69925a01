/*
 * An immutable holder whose four fields all default, so it can be built with partial data.
 */
package com.nw.nawa.voice.business.room.ludo.entity

import androidx.annotation.Keep

@Keep
data class LudoGameEntity(
    val frontCover: String? = null,
    val title: String? = null,
    val roomUid: Int = 0,
    val appNoStr: String? = null,
)
