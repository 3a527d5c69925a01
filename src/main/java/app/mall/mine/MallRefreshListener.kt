package app.mall.mine

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pull to refresh and load more of a mall list; [kind] picks the page. 0: the user's own items
 * (MallMineFragment) reload from the first page or load the next one.
 */
class MallRefreshListener(@JvmField val kind: Int, @JvmField val target: Any?) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = load(true)

    override fun onLoadMore(refreshLayout: RefreshLayout) = load(false)

    private fun load(refresh: Boolean) {
        when (kind) {
            0 -> MallMineFragment.loadList(target as MallMineFragment, refresh)
            else -> throw IllegalStateException("MallRefreshListener kind $kind is not written")
        }
    }
}
