/*
 * Receives the recent-contact result and routes it by mode. Only the argument order of the
 * constructor decides the mode: (binding, dialog) gives 1 and (dialog, binding) gives 0.
 */
package app.share

import callback.ResultCallback
import app.binding.WebShareBinding
import app.vap.VapUtils

/**
 * 最近聊天用户回调：mode 0 先过滤再交给 mode 1，mode 1 刷新列表
 */
class RecentUsersCallback private constructor(
    val mode: Int,
    val binding: WebShareBinding,
    val dialog: WebShareDialog
) : ResultCallback {

    constructor(binding: WebShareBinding, dialog: WebShareDialog) : this(1, binding, dialog)

    constructor(dialog: WebShareDialog, binding: WebShareBinding) : this(0, binding, dialog)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The cast is unchecked, so a non-List result throws here, while wrong element types go
        // unnoticed.
        val recentContacts = p1 as List<Any>
        return when (mode) {
            0 -> VapUtils.filterBlacklistedUsers(dialog, recentContacts, RecentUsersCallback(binding, dialog))
            else -> WebShareDialog.updateRecentUsers(binding, dialog, recentContacts)
        }
    }
}
