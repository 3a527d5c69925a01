/*
 * ObjectBox entity pairing a giftType string with a giftVersion string.
 */
package com.nw.nawa.voice.database.entity

import app.objectbox.IdentifiedItem
import io.objectbox.annotation.Entity

@Entity
class GiftVersionDBEntity : IdentifiedItem(){
    var giftType: String = ""
    var giftVersion: String = ""
}
