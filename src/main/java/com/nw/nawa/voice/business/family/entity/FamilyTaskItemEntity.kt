/*
 * Holds one task's title and content text, each defaulting to empty.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyTaskItemEntity(
    val taskContent: String? = "",
    val taskTitle: String? = "",
)
