/*
 * Carries an actId, share count and share type, each defaulted.
 */
package com.nw.nawa.voice.business.web_share

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class WebShareData(
    val actId: String = "",
    val shareNum: Int = 0,
    val shareType: Int = 0,
)
