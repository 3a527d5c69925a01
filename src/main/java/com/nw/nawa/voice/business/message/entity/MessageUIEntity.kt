/*
 * Wraps one recent chat contact with list display fields; getters derive id and session type,
 * defaulting when the contact is null.
 */
package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.common.Logger2

/**
 * 单个消息
 */
@Keep
data class MessageUIEntity(
    var content:String? = "",
    var avatar:String? = "",
    var name:String? = "",
    var vipLevel:Int = 0,
    var familyOwnerId:Int = 0,
    var familyId:Int = 0,
    var isMute:Boolean = false,
    var recentContact: RecentContact? = null,
    var isSelect: Boolean = false
){
    /**
     * Getters recompute on every read. A contact id that fails Int parsing is logged and gives 0,
     * like a null contact.
     */
    val intContactId get() = try {
        recentContact?.contactId?.toInt()?: 0
    }catch (e:Throwable){
        Logger2.errorTag("MessageUIEntity", e)
        0
    }

    val stringContactId get() = recentContact?.contactId ?: ""

    val sessionType get() = recentContact?.sessionType ?: SessionTypeEnum.P2P

    val isTeam get() = recentContact?.sessionType == SessionTypeEnum.Team
}
