package com.nw.nawa.voice.business.family.adapter.payload

import androidx.annotation.Keep

/**
 * 家族申請狀態Payload
 */
@Keep
data class PayloadFamilyJoinStatus(val hasApplying: Boolean = false)
