/*
 * Pairs a numeric tab id with a name; the companion constants hold three predefined ids: 0, 1 and
 * 2.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class ProfileTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TAB_PROFILE = 0
        const val TAB_GALLERY = 1
        const val TAB_ALBUM = 2
    }
}
