package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep

@Keep
data class MusicManagerEntity(

    /**
     * 操作权限 id  0:房间所有用户 , 1:仅房主 , 2:房主 + 设置管理
     */
    val optId: Int,

    /**
     * 显示内容
     */
    val content: String,

    /**
     * 选择状态
     */
    var isSelect: Boolean,
) {
    /**
     * Values for optId, numbered as in its doc comment; isSelect is var, so the chosen option
     * toggles in place.
     */
    companion object {
        /**
         * 房间所有用户能操作
         */
        const val OPT_ALL = 0

        /**
         * 仅房主
         */
        const val OPT_ONLY_ROOM_OWER = 1

        /**
         * 房主 + 设置管理
         */
        const val OPT_OWER_MANAGER = 2
    }
}
