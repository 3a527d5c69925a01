/*
 * Carries the uid of a single applicant as an Int.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class RemoveApplyItemPayload(val applyUid: Int)
