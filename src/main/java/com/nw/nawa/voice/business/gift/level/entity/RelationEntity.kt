package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

/**
 * <p>文件描述：关系列表对象的实体<p>
 */
@Keep
data class RelationEntity(
    /**
     * 左边用户
     */
    val leftUser: SimpleUserInfoEntity? = null,
    /**
     * 右边用户
     */
    val rightUser: SimpleUserInfoEntity? = null,
    /**
     * 总共魅力值
     */
    val totalRelationValue: Long = 0,
    /**
     * 本周排名，如果没排就是0
     */
    val weekRankNo: Int = 0,
    /**
     * 距离下1名的差值
     */
    val behindValue: Long = 0,
    /**
     * 关系类型
     */
    val relationType: Int = 0
)
