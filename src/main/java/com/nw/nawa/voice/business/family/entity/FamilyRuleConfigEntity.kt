/*
 * Carries the family creation limit, which defaults to zero.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRuleConfigEntity(
    val createFamilyLimit: Int = 0
)
