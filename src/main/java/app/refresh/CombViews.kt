package app.refresh

import app.room.level.MemberListAdapter
import app.room.level.MemberListDelegate
import app.task.RoomViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Pull-to-refresh and load-more of a paged list (kind 22: the room level dialog's member list,
 * MemberListDelegate): a refresh loads the first page again, load-more the next one.
 */
class CombViews(
    private val owner: MemberListDelegate,
    private val binding: RoomViewBinding,
    private val adapter: MemberListAdapter,
    private val kind: Int,
    private val flag: Boolean,
) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        owner.loadMembers(binding, adapter, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        owner.loadMembers(binding, adapter, false)
    }
}
