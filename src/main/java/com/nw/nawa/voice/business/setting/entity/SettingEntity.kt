/*
 * Describes one settings row. The tag picks the row type from the constants. Content is the left
 * text, and contentRight is the mutable right text, which starts empty.
 */
package com.nw.nawa.voice.business.setting.entity

import androidx.annotation.Keep

@Keep
data class SettingEntity(
    val tag: Int, // 类型
    val content: String, // 左文本
    var contentRight: String = "",  // 右文本
) {
    /**
     * Values run from 0 to 10, then jump to 20 and 21 for the account-binding tags.
     */
    companion object {
        const val TAG_TEST = 0

        const val TAG_ACCOUNT = 1 // 账号安全

        const val TAG_RESET_PSW = 2 // 重置密码

        const val TAG_CLEAR_CACHE = 3 // 清理缓存

        const val TAG_ABOUT_US = 4 // 关于我们

        const val TAG_PRIVACY = 5 // 隐私协议

        const val TAG_TERM_SERVICE = 6 // 服务协议

        const val TAG_CHANGE_PHONE = 7  // 换绑手机号

        const val TAG_DELETE_ACCOUNT = 8  // 注销账号

        const val TAG_SWITCH_DOMAIN = 9  // 切换域名

        const val TAG_BLACK_LIST = 10  // 黑名单

        const val TAG_BIND_GOOGLE = 20  // 绑定谷歌

        const val TAG_BIND_FACEBOOK = 21  // 绑定Facebook
    }
}
