/*
 * Holds whether a seat mic relation exists, plus its left position, left uid and relation type,
 * defaulting to false and zero.
 */
package com.nw.nawa.voice.business.room.seat.entity

import androidx.annotation.Keep

@Keep
data class RoomMicRelationEntity(
    val hasRelation: Boolean = false,
    val leftPosition: Int = 0,
    val leftUid: Int = 0,
    val relationType: Int = 0
) {
    /**
     * Prints all four fields by name, in declaration order.
     */
    override fun toString(): String {
        return "RoomMicRelationEntity(" +
                "hasRelation=$hasRelation, " +
                "leftPosition=$leftPosition, " +
                "leftUid=$leftUid, " +
                "relationType=$relationType)"
    }
}
