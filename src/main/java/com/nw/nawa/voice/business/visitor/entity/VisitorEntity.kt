/*
 * Holds one visitor's record of visits and likes. Every field has a default, so an instance can be
 * built from any subset of arguments, with numbers falling back to zero and strings to empty.
 */
package com.nw.nawa.voice.business.visitor.entity

import androidx.annotation.Keep

@Keep
data class VisitorEntity(
    val avatar: String? = "", // 头像
    val gender: Int = 0,
    val groupDate: Long = 0, // 群组时间
    val lastVisitorTime: Long = 0,
    val lastLikeTime: Long = 0, // 上次点赞时间
    val appNoStr: String? = "", // 访客对应的账号
    val nick: String? = "", // 昵称
    val visitorNum: Int = 0, // 访问次数
    val likeNum: Int = 0, // 点赞次数
    val visitorUid: Int = 0, // 访问的uid
    val likeUid: Int = 0, // 点赞的uid
)
