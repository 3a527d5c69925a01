/*
 * Names a search tab by id; the constants give the room, user and family ids.
 */
package com.nw.nawa.voice.business.search.entity

import androidx.annotation.Keep

@Keep
data class SearchTabEntity(
    val tabId: Int, val tabName: String
) {
    companion object {
        const val TAB_ROOM = 0
        const val TAB_USER = 1
        const val TAB_FAMILY = 2
    }
}
