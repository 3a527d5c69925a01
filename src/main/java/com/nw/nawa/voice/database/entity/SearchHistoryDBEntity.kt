/*
 * ObjectBox entity for a searched word; time defaults to creation milliseconds.
 */
package com.nw.nawa.voice.database.entity

import app.objectbox.IdentifiedItem
import io.objectbox.annotation.Entity

@Entity
class SearchHistoryDBEntity : IdentifiedItem() {
    var word: String = ""
    var time: Long = System.currentTimeMillis()
}
