/*
 * Holds one mutable Int, zero by default, that can be reassigned after construction.
 */
package com.nw.nawa.voice.business.room.ludo.entity

import androidx.annotation.Keep

@Keep
data class PayloadUpdateCharm(var charmValue: Int = 0)
