/*
 * Binds one row per share tab, and each row holds its own refreshable user list. A full bind
 * creates a new ShareUserAdapter, gives the refresh layout an AvatarItemBinding listener built
 * from this adapter, that list and the tab, and then starts an automatic refresh. loadPage chooses
 * one of four endpoints, advances a page counter kept on RoomShareHelper, signs and sends the
 * request, and routes the result through ShareLoadCallback into updateList. Payload binds apply
 * select-all, clear-all, search and single-row changes to the loaded rows. They keep
 * RoomShareHelper.selectedUsers in step and post EventShareSelectChange after changing the
 * selection.
 */
package app.share2

import app.action.DelayedAction
import app.click.AvatarItemBinding
import app.collection.MapUtils
import app.common.Logger2
import app.dispatch3.LambdaDispatcher
import app.home.ActionDispatcher
import app.holder.TaggedHolder
import app.network.HttpManager
import app.dalvotec.TaggedDelegate
import app.room.share.RoomShareHelper
import app.task.RequestSigner
import app.topup.ResultDispatcher
import app.ui.base.BaseFragment
import app.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.room.room_share.entity.PayLoadCancelOne
import com.nw.nawa.voice.business.room.room_share.entity.PayloadCancelSelectAll
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSearch
import com.nw.nawa.voice.business.room.room_share.entity.PayloadSelectAll
import com.nw.nawa.voice.business.room.room_share.entity.ShareTabEntity
import com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity
import com.nw.nawa.voice.business.room.room_share.event.EventShareSelectChange
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import k2.k
import net.rentarex.HttpRequestFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

/**
 * owner bounds the lifetime of every request subscription made in loadPage.
 */
class ShareTabAdapter(val owner: BaseFragment, val callback: (Any?, Any?) -> Any?) : k<Any, androidx.recyclerview.widget.RecyclerView.ViewHolder>(), AvatarItemBinding.PageLoader<ShareUserAdapter> {
    override fun n(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RefreshListHolder(parent)
    }
    /**
     * Every full bind replaces the list's adapter with a new, empty one, so any previously loaded
     * pages are dropped. A null item returns before anything is set up.
     */
    override fun l(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        holder as RefreshListHolder
        val item = item as ShareTabEntity? ?: return
        val binding = holder.binding
        val adapter = ShareUserAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows
            // without change animations.
            itemAnimator = null
            setHasFixedSize(true)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(AvatarItemBinding(this@ShareTabAdapter, adapter, binding, item, 19))
        adapter.isStateViewEnable = true
        // empty-state layout of the user list
        adapter.setStateViewLayout(binding.container.context, R.layout.layout_state_empty)
        adapter.setOnItemClickListener(DelayedAction(29, adapter, this@ShareTabAdapter))
        binding.refreshLayout.autoRefresh()
    }
    /**
     * Returns without touching the row when there are no payloads, and applies the payloads in
     * order. If the list's adapter is not a ShareUserAdapter, every branch does nothing.
     */
    override fun m(holder: RecyclerView.ViewHolder, position: Int, item: Any?, payloads: List<Any?>) {
        holder as RefreshListHolder
        val item = item as ShareTabEntity? ?: return
        if (payloads.isEmpty()) return
        val binding = holder.binding
        val adapter = binding.recyclerView.adapter
        val concrete = adapter as? ShareUserAdapter
        for (payload in payloads) {
            when (payload) {
                is PayloadCancelSelectAll -> {
                    if (concrete != null) {
                        // Clears the flag only on loaded rows, but then empties the whole shared
                        // selection, including users from other tabs.
                        for (entity in concrete.items as List<ShareUserEntity>) {
                            entity.isSelect = false
                        }
                        concrete.notifyDataSetChanged()
                        RoomShareHelper.selectedUsers.clear()
                        LiveEventBus.get(EventShareSelectChange::class.java).post(EventShareSelectChange())
                    }
                }
                is PayloadSelectAll -> {
                    if (concrete != null) {
                        for (entity in concrete.items as List<ShareUserEntity>) {
                            entity.isSelect = true
                        }
                        concrete.notifyDataSetChanged()
                        val selected = RoomShareHelper.selectedUsers
                        // seen starts with the already-selected uids, so each uid is added at most
                        // once. For example, selected {5} and rows [5, 7, 7] add a single 7.
                        val seen = selected.map { it.uid }.toMutableSet()
                        for (entity in concrete.items as List<ShareUserEntity>) {
                            if (!seen.contains(entity.uid)) {
                                if (selected?.isEmpty() != false || selected.none { it.uid == entity.uid }) {
                                    RoomShareHelper.selectedUsers.add(entity)
                                }
                                seen.add(entity.uid)
                            }
                        }
                        LiveEventBus.get(EventShareSelectChange::class.java).post(EventShareSelectChange())
                    }
                }
                is PayloadSearch -> {
                    if (concrete != null) {
                        val refreshLayout = binding.refreshLayout
                        // Passing true restarts paging at page 1 and replaces the list, using the
                        // current RoomShareHelper.signature as the search key.
                        loadPage(true, concrete, refreshLayout, item.tabId)
                    }
                }
                is PayLoadCancelOne -> {
                    if (concrete != null) {
                        val list = concrete.items as List<ShareUserEntity>?
                        if (list != null) {
                            // Only the first row matched from the payload is updated and redrawn.
                            // RoomShareHelper.selectedUsers is left unchanged here.
                            AppUtils.indexedValueOfFirstOrNull(list, ResultDispatcher(21, payload))?.let {
                                val idx = (it.first as Number).toInt()
                                val entity = it.second as ShareUserEntity
                                entity.isSelect = payload.isSelect
                                concrete.notifyItemChanged(idx)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Tab 0 uses the fans endpoints and any other tab uses the follow endpoints. Each has a search
     * variant, chosen when RoomShareHelper.signature is non-empty, that sends the signature as
     * key. true resets that endpoint's own counter to 1, and false increments it; for example,
     * shareTab at 3 requests pageNo 4. The counter moves before the request is sent, so it has
     * advanced whatever the response is.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadPage(append: Boolean, adapter: ShareUserAdapter, layout: SmartRefreshLayout, tabId: Int) {
        // Every endpoint requests 20 users per page.
        val pageSize = 20
        when (tabId) {
            0 -> {
                if (RoomShareHelper.signature.length > 0) {
                    // The last argument tags which of the four requests this callback serves: 0 to
                    // 3 in the order of the branches.
                    val callback = ShareLoadCallback(this, append, adapter, layout, 0)
                    if (append) RoomShareHelper.shareScope = 1 else RoomShareHelper.shareScope += 1
                    val params = HttpManager.commonParams
                    val all = MapUtils.paramsOf(Pair("pageNo", RoomShareHelper.shareScope), Pair("pageSize", pageSize), Pair("key", RoomShareHelper.signature))
                    val handler = LambdaDispatcher(26, callback)
                    HttpManager.prepare(false)
                    // Runs on the finished parameter map before it is encoded, with "sn" as the
                    // key name.
                    RequestSigner.sign(all, HttpManager.commonParams, all, "sn")
                    Logger2.log(4, "HttpManager", "请求GET=/fans/searchFansList")
                    val req = HttpRequestFactory.get("/fans/searchFansList")
                    req.prepare()
                    // The parameter map is sent encoded as a single data parameter.
                    req.param.add(HttpManager.encodeParams(all), "data")
                    // The response is parsed as a list of ShareUserEntity, the subscription is
                    // tied to owner, and both subscribe handlers wrap the same LambdaDispatcher.
                    AppUtils.bindToDestroy(req.toObservable(typeOf<MutableList<ShareUserEntity>>().javaType), owner).subscribe(TaggedHolder(24, handler), ActionDispatcher(17, handler))
                } else {
                    val callback = ShareLoadCallback(this, append, adapter, layout, 1)
                    if (append) RoomShareHelper.shareTab = 1 else RoomShareHelper.shareTab += 1
                    val params = HttpManager.commonParams
                    val all = MapUtils.paramsOf(Pair("pageNo", RoomShareHelper.shareTab), Pair("pageSize", pageSize))
                    val handler = LambdaDispatcher(25, callback)
                    HttpManager.prepare(false)
                    RequestSigner.sign(all, HttpManager.commonParams, all, "sn")
                    Logger2.log(4, "HttpManager", "请求GET=/fans/fanslist")
                    val req = HttpRequestFactory.get("/fans/fanslist")
                    req.prepare()
                    req.param.add(HttpManager.encodeParams(all), "data")
                    AppUtils.bindToDestroy(req.toObservable(typeOf<MutableList<ShareUserEntity>>().javaType), owner).subscribe(TaggedDelegate(22, handler), TaggedHolder(23, handler))
                }
            }
            else -> {
                if (RoomShareHelper.signature.length > 0) {
                    val callback = ShareLoadCallback(this, append, adapter, layout, 2)
                    if (append) RoomShareHelper.shareLayout = 1 else RoomShareHelper.shareLayout += 1
                    val params = HttpManager.commonParams
                    val all = MapUtils.paramsOf(Pair("pageNo", RoomShareHelper.shareLayout), Pair("pageSize", pageSize), Pair("key", RoomShareHelper.signature))
                    val handler = LambdaDispatcher(28, callback)
                    HttpManager.prepare(false)
                    RequestSigner.sign(all, HttpManager.commonParams, all, "sn")
                    Logger2.log(4, "HttpManager", "请求GET=/fans/searchFollowList")
                    val req = HttpRequestFactory.get("/fans/searchFollowList")
                    req.prepare()
                    req.param.add(HttpManager.encodeParams(all), "data")
                    AppUtils.bindToDestroy(req.toObservable(typeOf<MutableList<ShareUserEntity>>().javaType), owner).subscribe(TaggedDelegate(24, handler), TaggedHolder(25, handler))
                } else {
                    val callback = ShareLoadCallback(this, append, adapter, layout, 3)
                    if (append) RoomShareHelper.shareStatus = 1 else RoomShareHelper.shareStatus += 1
                    val params = HttpManager.commonParams
                    val all = MapUtils.paramsOf(Pair("pageNo", RoomShareHelper.shareStatus), Pair("pageSize", pageSize))
                    val handler = LambdaDispatcher(27, callback)
                    HttpManager.prepare(false)
                    RequestSigner.sign(all, HttpManager.commonParams, all, "sn")
                    Logger2.log(4, "HttpManager", "请求GET=/fans/following")
                    val req = HttpRequestFactory.get("/fans/following")
                    req.prepare()
                    req.param.add(HttpManager.encodeParams(all), "data")
                    AppUtils.bindToDestroy(req.toObservable(typeOf<MutableList<ShareUserEntity>>().javaType), owner).subscribe(ActionDispatcher(16, handler), TaggedDelegate(23, handler))
                }
            }
        }
    }
    companion object {
        /**
         * Marks each incoming user whose uid is already in RoomShareHelper.selectedUsers, so
         * selections survive refreshes and page loads. For example, selected uids {3, 8} and a
         * page [3, 4] set isSelect only on 3. Unmatched users keep whatever isSelect they came
         * with.
         */
        fun updateList(refresh: Boolean, adapter: ShareUserAdapter, layout: SmartRefreshLayout, list: List<ShareUserEntity>, hasMore: Boolean) {
            val selected = RoomShareHelper.selectedUsers
            if (selected.isNotEmpty()) {
                val seen = selected.map { it.uid }.toMutableSet()
                for (entity in list) {
                    if (entity.uid in seen) {
                        entity.isSelect = true
                    }
                }
            }
            // A refresh replaces the whole list. Otherwise a non-empty page is appended, and
            // load-more is finished even for an empty page.
            if (refresh) {
                adapter.submitList(list)
                layout.finishRefresh()
            } else {
                if (list.isNotEmpty()) {
                    adapter.addAll(list)
                }
                layout.finishLoadMore()
            }
            // Posted after every load, even one that changed no selection.
            LiveEventBus.get(EventShareSelectChange::class.java).post(EventShareSelectChange())
            // Load-more stays off until a later response reports hasMore as true.
            layout.setEnableLoadMore(hasMore)
        }
    }
}
