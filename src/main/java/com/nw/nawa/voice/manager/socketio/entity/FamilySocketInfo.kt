/*
 * Holds a family's id, owner, title and IM id with one member's status, agree and block flags as
 * an immutable value. Every field has a default.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class FamilySocketInfo (
    //家族id
    val familyId: Int = 0,
    val familyOwnerId: Int = 0,
    //家族名字
    val familyTitle: String? = "",
    //im的id
    val imTid: String? = "",
    val uid: Int = 0,
    //成员状态
    val memberType: Int = 0,
    val hasAgree: Boolean = false,
    val hasBlock: Boolean = false,
    val blockMsg: String = "",
)
