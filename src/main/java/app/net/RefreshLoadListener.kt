package app.net

import app.family.ui.FamilyApplyListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/** A list's pull to refresh and to load more, by kind: 23 the family apply list. */
class RefreshLoadListener(@JvmField val kind: Int, @JvmField val target: Any?) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            23 -> FamilyApplyListFragment.requestMembers(target as FamilyApplyListFragment, true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            23 -> FamilyApplyListFragment.requestMembers(target as FamilyApplyListFragment, false)
        }
    }
}
