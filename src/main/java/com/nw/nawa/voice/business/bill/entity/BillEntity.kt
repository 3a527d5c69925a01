/*
 * Describes one bill record; every field has a default, so an empty instance can be built without
 * arguments.
 */
package com.nw.nawa.voice.business.bill.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class and its fields.
 */
@Keep
data class BillEntity(
    /**
     * 账单描述
     */
    val billDesc: String = "",
    /**
     * 账单标题
     */
    val billName: String = "",
    /**
     * 变化美币数量
     */
    val changeNumValue: String = "",
    /**
     * 前端页面变化快小类型
     */
    val changeType: Int = 0,
    /**
     * 创建时间
     */
    val createTime: Long = 0,

    val id: Long = 0,
    /**
     * 账单icon
     */
    val icon: String = "",

    var isShowLine : Boolean = false
)
