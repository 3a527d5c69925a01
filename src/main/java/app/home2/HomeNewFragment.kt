/*
 * Shows a paged list of new-user rooms in a RecyclerView, backed by one adapter and two
 * alternative layout managers held in lazies built from HomeListLazyInit. onViewCreated picks a
 * linear or two-column grid layout from the saved IS_HOME_MENU_HORIZONTAL flag and wires the
 * adapter, a delayed handler and a refresh listener. It then requests the first page.
 * loadHomeRooms keeps its page number in the shared AudioPlayerHolder.newUserPageNo, signs and
 * encodes the query, sends a GET and hands the typed result to two subscribers that share one
 * dispatcher wrapped around a ListUpdateCallback.
 */
package app.home2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HomeRoomListBinding
import app.collection.MapUtils
import app.config.ConfigConstants
import app.dispatch3.LambdaDispatcher
import app.home.ActionDispatcher
import app.home.adapter.HomeMultiTypeAdapter
import app.common.Logger2
import app.medal.DispatchingObserver
import app.network.HttpManager
import prefs.PreferenceStore
import app.request.setDelayedHandler
import app.dalvotec.TaggedDelegate
import app.task.RequestSigner
import app.tasks.AudioPlayerHolder
import app.ui.base.BindingFragment
import app.ui.dialog.ListUpdateCallback
import app.util.pair.Tuple2
import app.vap.LazyFactory
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.entity.HomeItemEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import net.rentarex.HttpRequestFactory

@SuppressLint("SetTextI18n")
class HomeNewFragment : BindingFragment<HomeRoomListBinding>() {

    override fun getLogTag(): String = "PageHomeNewF"
    override fun createBinding(inflater: LayoutInflater): ViewBinding = HomeRoomListBinding.inflate(inflater)

    // 列表适配器
    val adapterLazy = LazyFactory.create(HomeListLazyInit(this, 0))
    // 横向模式使用
    val linearLayoutManagerLazy = LazyFactory.create(HomeListLazyInit(this, 1))
    // ✅ 两列网格模式
    val gridLayoutManagerLazy = LazyFactory.create(HomeListLazyInit(this, 2))

    /**
     * The cast holds only because index 0 in HomeListLazyInit yields a HomeMultiTypeAdapter.
     */
    fun getAdapter(): HomeMultiTypeAdapter = adapterLazy.value as HomeMultiTypeAdapter

    // 加载数据
    fun loadHomeRooms(isRefresh: Boolean) {
        // Reading viewLifecycleOwner throws when no view exists, so this may only run between
        // onViewCreated and onDestroyView.
        val owner = viewLifecycleOwner
        val listener = ListUpdateCallback(this, isRefresh, 7)
        // 刷新时从第一页开始，否则翻到下一页
        if (isRefresh) {
            AudioPlayerHolder.newUserPageNo = 1
        } else {
            AudioPlayerHolder.newUserPageNo++
        }
        val baseParams = HttpManager.baseParams
        // Each page holds up to 20 rooms; pageNo comes from the counter just updated above.
        val params = MapUtils.paramsOf(
            Tuple2("pageNo", AudioPlayerHolder.newUserPageNo),
            Tuple2("pageSize", 20)
        )
        val dispatcher = dispatch.LambdaDispatcher(15, listener)
        HttpManager.prepare(false)
        // Signing must run before encodeParams, because the encoded data is built from the same
        // params map passed in here.
        RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getNewUserRoomList")
        val request = HttpRequestFactory.get("/index/getNewUserRoomList")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // The whole encoded query travels as one parameter named "data" on the GET request.
        request.param.add(data, "data")
        val mode = ConfigConstants.mode
        // The response is read as a List of HomeItemEntity. Both subscribers wrap the same
        // dispatcher, whose ListUpdateCallback carries isRefresh.
        RequestSigner.request(HomeItemEntity::class.java, List::class.java, false, request, owner)
            .subscribe(LambdaDispatcher(4, dispatcher), TaggedDelegate(7, dispatcher))
    }

    // ── lifecycle / init ────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val preferences = PreferenceStore.instanceLazy
            // A missing flag means false, so the grid layout is the default.
            val isHorizontal = PreferenceStore.getInstance().getBoolean("IS_HOME_MENU_HORIZONTAL", false)
            b.recyclerView.layoutManager = if (isHorizontal) linearLayoutManagerLazy.value as LinearLayoutManager
            else gridLayoutManagerLazy.value as QuickGridLayoutManager
            b.recyclerView.adapter = getAdapter()
            b.recyclerView.itemAnimator = null
            // Animations are off and the size is fixed, so updates only swap items in place.
            b.recyclerView.setHasFixedSize(true)

            val adapter = getAdapter()
            // The state view is turned on before its layout is set, so the adapter can show that
            // layout when it has no items.
            adapter.setStateViewEnable(true)
            adapter.setStateViewLayout(b.rootView.context, 2131558448)

            setDelayedHandler(adapter, 500L, ActionDispatcher(12, this))

            b.refreshLayout.setOnRefreshListener(LambdaDispatcher(3, this))
        }

        // The first load runs after the adapter and layout manager are attached, so the first page
        // has a list to land in.
        loadHomeRooms(isRefresh = true)

        // Observing with viewLifecycleOwner ties the subscription to this view, so it is dropped
        // when the view is destroyed.
        binding?.let { b ->
            LiveEventBus.get(EventUpdateHomeListUI::class.java).observe(viewLifecycleOwner,
                DispatchingObserver(4, this, b)
            )
        }
    }

    override fun onDestroyView() {
        // The cached layout manager is detached so the next view can take it.
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }
}
