/*
 * Holds three blacklist flags; @Keep stops code shrinkers from renaming these fields.
 */
package com.nw.nawa.voice.business.blacklist.entity

import androidx.annotation.Keep

@Keep
data class CheckBlackStateEntity(
    val checkBothSides: Boolean,
    val inBlacklist: Boolean,
    val inTgUserBlacklist: Boolean,
)
