/*
 * Configures the shared user list screen for followed users, with list type 1, its own log tag and
 * title, and refreshes that load followed users through UiUtils into a ListUpdateCallback.
 */
package app.dispatch5

import app.room.userlist.UserListFragment
import app.ui.dialog.ListUpdateCallback
import com.nw.nawa.voice.R
import app.util.ResourceUtils
import uiutil.UiUtils

/**
 * 已关注用户
 */
class FollowTab : UserListFragment() {

    override fun getLogTag(): String = "FollowF"

    override fun getTitle(): String = ResourceUtils.getString(R.string.follow, null)

    override fun getListType(): Int {
        return 1
    }

    override fun setRefreshing(refresh: Boolean) {
        UiUtils.loadFollowingPage(this,
            refresh,
            ListUpdateCallback(this, refresh, 20))
    }
}
