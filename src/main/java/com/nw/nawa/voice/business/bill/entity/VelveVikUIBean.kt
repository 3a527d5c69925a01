/*
 * Holds one selectable option with its text, its own type id and the ids it covers; only the
 * selection state is mutable.
 */
package com.nw.nawa.voice.business.bill.entity

import androidx.annotation.Keep

@Keep
data class VelveVikUIBean(
    var selectType: Int = TYPE_UNSELECT,
    val text: String?,
    val typeId: Int,
    val supportID: List<Int>,    //多个IDs
){
    companion object{
        /**
         * Selection values 1 and 2 overlap the key values below, so the two sets must not be
         * mixed.
         */
        const val TYPE_SELECT = 1
        const val TYPE_UNSELECT = 2
        const val TYPE_UNUSED = 3
        const val KEY_ALL = 0
        const val KEY_INCOME = 1
        const val KEY_EXPEND = 2
    }
}
