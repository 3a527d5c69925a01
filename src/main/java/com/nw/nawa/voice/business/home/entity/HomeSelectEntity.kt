package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

/**
 * 顶部二级标签的实体类
 */
@Keep
data class HomeSelectEntity(
    val tag: String?,   // 标签显示的文字
    val flag: String?,  // 标签选择标识
    var isSelect: Boolean = false
)
