/*
 * Starts loading the next older page when the list comes to rest at its very top, and passes a
 * type-1 ListCallback so that the results are prepended above the existing items.
 */
package notice.chat

import androidx.recyclerview.widget.RecyclerView

/**
 * 顶部分页 滚动监听器
 */
class LoadMoreScrollListener(private val fragment: NoticeChatFragment) : RecyclerView.OnScrollListener()  {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView's idle state, so this check runs once per finished scroll and
        // not on every scroll movement.
        if (newState != 0) return
        val binding = fragment.binding
        // 已滚动到顶部时加载更早的一页
        if (binding != null && !binding.recyclerView.canScrollVertically(-1) && NoticeChatLoader.hasMore && !NoticeChatLoader.loading) {
            NoticeChatLoader.loadPage(fragment.noticeType, ListCallback(fragment, 1), fragment, false)
        }
    }
}
