/*
 * Describes one request to go up on mic: who applied, how to show them, and its order number and
 * time.
 */
package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 * All fields have defaults, so absent values come out as 0, an empty string or null.
 */
@Keep
data class ApplyUpMicEntity(
    /**
     * 申请人UID
     */
    val applyUid: Int = 0,

    /**
     * 申请人头像地址
     */
    val avatar: String? = "",

    /**
     * 申请人昵称
     */
    val nick: String? = "",

    /**
     * 国家图标
     */
    val countryIcon: String? = "",

    /**
     * 性别
     */
    val gender: Int = 0,

    /**
     * 显示用nid  数字字符串
     */
    val appNoStr: String? = "",

    /**
     * 申请排序序号
     */
    val applyNo: Long = 0,

    /**
     * 添加时间
     */
    val applyTime: Long = 0,

    val vipInfo: VipInfoEntity? = null
)
