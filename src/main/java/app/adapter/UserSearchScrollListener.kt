/*
 * Only a positive dy clears focus, reached through the delegate's host; scrolling up or a dy of
 * zero does nothing.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** 用户搜索结果列表向下滚动时清除搜索焦点 */
class UserSearchScrollListener(
    val owner: UserSearchDelegate
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) owner.host.clearSearchFocus()
    }
}
