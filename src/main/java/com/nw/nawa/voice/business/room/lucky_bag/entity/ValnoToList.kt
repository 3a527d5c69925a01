/*
 * Wraps a nullable ValnoToInfo list, which stays null, not empty, unless set.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToList(
    var redPackList: List<ValnoToInfo>? = null,
)
