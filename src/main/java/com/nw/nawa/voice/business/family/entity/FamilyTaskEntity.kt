/*
 * Holds family and task progress as current and max pairs, plus scores and member type, all
 * defaulting to zero.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyTaskEntity(
    val familyLevel: Int = 0,
    val familyCurrentValue: Long = 0,
    val familyMaxValue: Long = 0,
    val taskCurrentValue: Long = 0,
    val taskMaxValue: Long = 0,
    val signScore: Int = 0,
    val chatScore: Int = 0,
    val memberType: Int = 0,
)
