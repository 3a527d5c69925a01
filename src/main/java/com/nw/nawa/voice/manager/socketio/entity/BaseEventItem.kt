package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

/**
 * 收到对象实体类，特别注意，相关业务的字段均要定义在data{}里面
 *     {     code (int) : 状态码,     data (json) : 服务器返回数据,     time (long) : 服务器时间,     type (int) : 消息类型     }
 */
@Keep
data class BaseEventItem(
    val nameValuePairs: NameValuePairs = NameValuePairs()
) {
    /**
     * The business payload stays a raw JSON string in data; absent fields default to zero or null.
     */
    @Keep
    data class NameValuePairs(
        val code: Int = 0,
        val data: String? = null,
        val time: Long = 0,
        val type: Int = 0
    )
}
