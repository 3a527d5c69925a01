/*
 * Holds one nullable URL, sidUrl, which defaults to an empty string.
 */
package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep

@Keep
data class SVipInfoEntity(
    val sidUrl: String? = "",
)
