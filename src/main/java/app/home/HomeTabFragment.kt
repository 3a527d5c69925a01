/*
 * A home-screen page lists rooms for one tab: tabId, read from arguments, picks
 * /index/roomAttention (0), /index/recently (1) or /index/joined (2). loadTab builds a signed GET
 * request whose page number lives in TypeHelper, and the response reaches ListLoadCallback, which
 * calls renderList to replace or extend the adapter. When a refresh returns nothing, renderList
 * fetches recommended rooms into the horizontal gridRecycler instead. Pull-to-refresh and
 * load-more come back through ActionDispatcher kind 0, and the lazily built layout managers
 * outlive the view, so onDestroyView detaches them.
 */
package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeTabBinding
import app.chat.ResultHandler
import app.lifecycle.LifecycleBinder
import dispatch.LambdaDispatcher
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.home.adapter.HomeMultiTypeAdapter
import app.medal.DispatchingObserver
import app.misc.ReferrerGiftHandler
import app.network.HttpManager
import app.request.setDefaultHandler
import app.request.setDelayedHandler
import app.ui.base.BindingFragment
import app.util2.AppUtils
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.home.entity.HomeFollowRecommendEntity
import com.nw.nawa.voice.business.home.entity.HomeItemEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import com.nw.nawa.voice.weight.NestedScrollableHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.task.RequestSigner
import app.common.Logger2
import prefs.PreferenceStore
import app.state.TypeHelper
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@SuppressLint("SetTextI18n")
class HomeTabFragment : BindingFragment<HomeTabBinding>() {

    /**
     * Stays 0 without arguments; loadTab does nothing for values other than 0, 1 and 2.
     */
    var tabId = 0
    override fun createBinding(inflater: LayoutInflater): HomeTabBinding {
        // Inflated with no parent, so the root's XML layout params are not applied here.
        val view = inflater.inflate(R.layout.layout_page_home_item, null, false)
        // Id of the child view that is reported when the lookup fails
        var missingId = R.id.host
        val host = AppUtils.findViewByIdRecursive(R.id.host, view) as NestedScrollableHost?
        if (host != null) {
            missingId = R.id.recycler
            val recycler = AppUtils.findViewByIdRecursive(R.id.recycler, view) as RecyclerView?
            if (recycler != null) {
                missingId = R.id.gridRecycler
                val gridRecycler = AppUtils.findViewByIdRecursive(R.id.gridRecycler, view) as RecyclerView?
                if (gridRecycler != null) {
                    missingId = R.id.refresh
                    val refresh = AppUtils.findViewByIdRecursive(R.id.refresh, view) as SmartRefreshLayout?
                    if (refresh != null) {
                        missingId = R.id.empty
                        val empty = AppUtils.findViewByIdRecursive(R.id.empty, view) as TextView?
                        if (empty != null) {
                            return HomeTabBinding(view as LinearLayout, host, recycler, gridRecycler, refresh, empty)
                        }
                    }
                }
            }
        }
        // Reports the last id tried, e.g. refresh when host, recycler and gridRecycler exist but
        // refresh is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Created with the fragment, not the view, so the list survives a view rebuild.
     */
    val adapter = HomeMultiTypeAdapter(this, false)
    /**
     * Built on the first empty refresh and reused afterwards.
     */
    val recommendAdapter by lazy { FollowRecommendItem() }
    @OptIn(ExperimentalStdlibApi::class)
    fun renderList(refresh: Boolean, list: List<HomeItemEntity>, enableLoadMore: Boolean) {
        // Responses can arrive after the view is gone; the result is then dropped.
        if (isViewDetached()) return
        val binding = binding ?: return
        val refreshLayout = binding.refresh
        val empty: Boolean = list.isEmpty()
        // Only a refresh changes the empty state; a load-more page, even an empty one, leaves it
        // as it is.
        binding.let { if (refresh) {
            if (empty) {
                // Nothing to show: load recommended rooms into the horizontal list
                it.gridRecycler.apply {
                    // The strip gets a new LinearLayoutManager on each empty refresh.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = recommendAdapter
                    itemAnimator = null
                    setHasFixedSize(true)
                }
                // Kind 1 for recommended cards, where the main list uses kind 0.
                recommendAdapter.setDefaultHandler(HomeRoomClickListener(this, 1))
                val owner = viewLifecycleOwner
                val callback = ResultHandler(6, this, it)
                // Recommendations always ask for the first page of 20.
                val params = V.i_2.b("pageNo" to 1, "pageSize" to 20)
                // Same request steps as loadTab: prepare, sign params with the common params under
                // sn, log, create the request, attach the encoded params as data, then bind to the
                // view lifecycle.
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getRecommendRoom")
                val request = xe.i_2.c("/index/getRecommendRoom")
                request.b()
                val data = HttpManager.encodeParams(params)
                request.d.a(data, "data")
                // javaType of the reified List type keeps the element type for parsing, which is
                // why the ExperimentalStdlibApi opt-in is needed.
                LifecycleBinder.bind(request.e(typeOf<List<HomeFollowRecommendEntity>>().javaType), owner)
                    .t(ReferrerGiftHandler(type = 14, data = callback), DispatchCallback(kind = 18, target = callback))
            } else {
                // A non-empty refresh hides the empty text and the recommendation host.
                it.empty.visibility = View.GONE
                it.host.visibility = View.GONE
            }
        } }
        if (refresh) {
            // A refresh replaces the whole list, while a load-more appends only non-empty pages;
            // either way the matching spinner is stopped.
            adapter.submitList(list)
            refreshLayout.finishRefresh()
        } else {
            if (list.isNotEmpty()) adapter.addAll(list)
            refreshLayout.finishLoadMore()
        }
        // Load-more stays enabled only while the callback reports more pages.
        refreshLayout.setEnableLoadMore(enableLoadMore)
    }
    override fun getLogTag() = "PageMineSecondF"

    @OptIn(ExperimentalStdlibApi::class)
    fun loadTab(refresh: Boolean) {
        // No-op while there is no view.
        binding ?: return
        when (tabId) {
            0 -> {
                val owner = viewLifecycleOwner
                val callback = ListLoadCallback(this, refresh, 0)
                if (refresh) {
                    // Page numbers sit in TypeHelper, not in the fragment, so they outlast this
                    // instance. Example: a refresh sends pageNo 1, then two load-mores send 2 and
                    // 3; the counter is raised before the request goes out.
                    TypeHelper.attentionPageNo = 1
                } else {
                    TypeHelper.attentionPageNo++
                }
                val params = V.i_2.b("pageNo" to TypeHelper.attentionPageNo, "pageSize" to 20)
                // Each tab wraps its ListLoadCallback in a different dispatcher and handler pair.
                val dispatcher = LambdaDispatcher(2, callback)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/roomAttention")
                val request = xe.i_2.c("/index/roomAttention")
                request.b()
                val data = HttpManager.encodeParams(params)
                request.d.a(data, "data")
                LifecycleBinder.bind(request.e(typeOf<List<HomeItemEntity>>().javaType), owner)
                    .t(ReferrerGiftHandler(type = 16, data = dispatcher), DispatchCallback(kind = 20, target = dispatcher))
            }
            1 -> {
                val owner = viewLifecycleOwner
                val callback = ListLoadCallback(this, refresh, 1)
                if (refresh) {
                    TypeHelper.recentPageNo = 1
                } else {
                    TypeHelper.recentPageNo++
                }
                val params = V.i_2.b("pageNo" to TypeHelper.recentPageNo, "pageSize" to 20)
                val dispatcher = app.medal.ResultHandler(29, callback)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/recently")
                val request = xe.i_2.c("/index/recently")
                request.b()
                val data = HttpManager.encodeParams(params)
                request.d.a(data, "data")
                LifecycleBinder.bind(request.e(typeOf<List<HomeItemEntity>>().javaType), owner)
                    .t(DispatchCallback(kind = 21, target = dispatcher), MultiCallback(kind = 22, target = dispatcher))
            }
            2 -> {
                val owner = viewLifecycleOwner
                val callback = ListLoadCallback(this, refresh, 2)
                if (refresh) {
                    TypeHelper.joinedPageNo = 1
                } else {
                    TypeHelper.joinedPageNo++
                }
                val params = V.i_2.b("pageNo" to TypeHelper.joinedPageNo, "pageSize" to 20)
                val dispatcher = LambdaDispatcher(0, callback)
                HttpManager.prepare(false)
                RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/joined")
                val request = xe.i_2.c("/index/joined")
                request.b()
                val data = HttpManager.encodeParams(params)
                request.d.a(data, "data")
                LifecycleBinder.bind(request.e(typeOf<List<HomeItemEntity>>().javaType), owner)
                    .t(MultiCallback(kind = 21, target = dispatcher), ReferrerGiftHandler(type = 17, data = dispatcher))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created, before any view exists.
        arguments?.let { tabId = it.getInt("tabId") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recycler.apply {
            // The IS_HOME_MENU_HORIZONTAL preference, read on each view creation, picks a
            // one-column linear list (true) or a two-column grid (false, also the default).
            layoutManager = if (PreferenceStore.getInstance().getBoolean("IS_HOME_MENU_HORIZONTAL", false)) linearLayoutManager as LinearLayoutManager else gridLayoutManager as QuickGridLayoutManager
            adapter = this@HomeTabFragment.adapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        adapter.t(true)
        adapter.u(adapter.context, R.layout.load_more_loading_view)
        adapter.setDelayedHandler(500L, HomeRoomClickListener(this, 0))
        // Refresh and load-more both reach loadTab through ActionDispatcher kind 0, with true and
        // false.
        binding.refresh.setOnRefreshLoadMoreListener(ActionDispatcher(0, this))
        // The first load is a refresh, so the tab's page counter restarts at 1.
        loadTab(true)
        val currentBinding = this.binding ?: return
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        LiveEventBus.get(EventUpdateHomeListUI::class.java).observe(viewLifecycleOwner, DispatchingObserver(2, this, currentBinding))
    }

    /**
     * A RecyclerView refuses a layout manager still attached to another one, so reusing these
     * instances depends on the detach in onDestroyView.
     */
    val linearLayoutManager by lazy(LayoutManagerFactory(this, 0))
    val gridLayoutManager by lazy(LayoutManagerFactory(this, 1))

    override fun onDestroyView() {
        // The cached layout manager is detached so the next view can take it.
        binding?.recycler?.layoutManager = null
        super.onDestroyView()
    }

}
