/*
 * Pairs a tab id with its display name. The companion defines type constants 0 and 1.
 */
package com.nw.nawa.voice.simplecode.entity

import androidx.annotation.Keep

@Keep
data class SimpleTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TYPE_SIMPLE_ONE = 0
        const val TYPE_SIMPLE_TWO = 1
    }
}
