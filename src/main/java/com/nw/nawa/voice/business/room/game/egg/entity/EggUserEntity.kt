/*
 * Mutable user holder; being a plain class rather than a data class, it compares by reference.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

@Keep
class EggUserEntity(
    var uid : Long = 0L,
    var avatar : String? = null,
    var nick : String? = null,
    var totalNum : Long = 0L,
    var rank : Int = 0
)
