/*
 * Shows a paged list of rooms for the current region, with the same list setup as HomeNewFragment
 * but its own lazies from HomeCountryLazyInit. loadCountryRooms sends nothing when
 * TypeHelper.regionInfo is null. Otherwise it adds the region group and code to the query and
 * pages with AudioPlayerHolder.regionPageNo, which is separate from the new-user counter. Besides
 * the list UI event, it also observes EventUpdateHomeCountry with a handler tied to the view's
 * lifecycle.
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
import app.medal.EventObserver
import app.network.HttpManager
import prefs.PreferenceStore
import app.request.setDelayedHandler
import app.result.ResultHandler
import app.dalvotec.TaggedDelegate
import app.state.TypeHelper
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
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import net.rentarex.HttpRequestFactory

@SuppressLint("SetTextI18n")
class NewCountryFragment : BindingFragment<HomeRoomListBinding>() {

    override fun getLogTag(): String = "PageNewCountryF"
    override fun createBinding(inflater: LayoutInflater): ViewBinding = HomeRoomListBinding.inflate(inflater)

    // 列表适配器
    val adapterLazy = LazyFactory.create(HomeCountryLazyInit(this, 0))
    // 横向模式使用
    val linearLayoutManagerLazy = LazyFactory.create(HomeCountryLazyInit(this, 1))
    // ✅ 两列网格模式
    val gridLayoutManagerLazy = LazyFactory.create(HomeCountryLazyInit(this, 2))

    /**
     * The cast holds only because index 0 in HomeCountryLazyInit yields a HomeMultiTypeAdapter.
     */
    fun getAdapter(): HomeMultiTypeAdapter = adapterLazy.value as HomeMultiTypeAdapter

    // 加载数据
    fun loadCountryRooms(isRefresh: Boolean) {
        val regionInfo = TypeHelper.regionInfo
        // With no region info the method returns quietly: the page counter is left unchanged, no
        // request is sent and the callback is never invoked.
        if (regionInfo != null) {
            // A regionId of -1 always gives an empty code. Otherwise a null simpleCode also
            // becomes empty. For example, regionId 3 with simpleCode null sends "", and regionId 3
            // with a non-null code sends that code.
            val simpleCode = if (regionInfo.regionId != -1) regionInfo.simpleCode ?: "" else ""

            // Reading viewLifecycleOwner throws without a view, so calls must happen while the
            // view exists.
            val owner = viewLifecycleOwner
            val regionGroupId = regionInfo.regionGroupId
            val listener = ListUpdateCallback(this, isRefresh, 8)
            // 刷新时从第一页开始，否则翻到下一页
            if (isRefresh) {
                // This counter is distinct from newUserPageNo, so the region list and the new-user
                // list page independently.
                AudioPlayerHolder.regionPageNo = 1
            } else {
                AudioPlayerHolder.regionPageNo++
            }
            val baseParams = HttpManager.baseParams
            // Region group and code join the usual pageNo and pageSize of 20.
            val params = MapUtils.paramsOf(
                Tuple2("pageNo", AudioPlayerHolder.regionPageNo),
                Tuple2("pageSize", 20),
                Tuple2("regionGroupId", regionGroupId),
                Tuple2("simpleCode", simpleCode)
            )
            val dispatcher = dispatch.LambdaDispatcher(16, listener)
            HttpManager.prepare(false)
            // Signing runs before encodeParams, because both work on the same params map.
            RequestSigner.sign(params, HttpManager.baseParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getNewUserRegionRoomList")
            val request = HttpRequestFactory.get("/index/getNewUserRegionRoomList")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            request.param.add(data, "data")
            val mode = ConfigConstants.mode
            // The subscriber pair differs from HomeNewFragment's, though both share one dispatcher
            // built around this fragment's ListUpdateCallback.
            RequestSigner.request(HomeItemEntity::class.java, List::class.java, false, request, owner)
                .subscribe(TaggedDelegate(8, dispatcher), ResultHandler(10, dispatcher))
        }
    }

    // ── lifecycle / init ────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            val preferences = PreferenceStore.instanceLazy
            // A missing flag means false, which selects the two-column grid.
            val isHorizontal = PreferenceStore.getInstance().getBoolean("IS_HOME_MENU_HORIZONTAL", false)
            b.recyclerView.layoutManager = if (isHorizontal) linearLayoutManagerLazy.value as LinearLayoutManager
            else gridLayoutManagerLazy.value as QuickGridLayoutManager
            b.recyclerView.adapter = getAdapter()
            b.recyclerView.itemAnimator = null
            b.recyclerView.setHasFixedSize(true)

            val adapter = getAdapter()
            // The state view is enabled before its layout is set, so an empty adapter can show
            // that layout.
            adapter.setStateViewEnable(true)
            adapter.setStateViewLayout(b.rootView.context, 2131558448)

            setDelayedHandler(adapter, 500L, ActionDispatcher(13, this))

            // The refresh listener is bound to this fragment, unlike the dispatcher
            // HomeNewFragment uses for the same role.
            b.refreshLayout.setOnRefreshListener(TaggedDelegate(6, this))
        }

        // With null region info, this first load sends nothing, so only the state view setup above
        // applies.
        loadCountryRooms(isRefresh = true)

        binding?.let { b ->
            LiveEventBus.get(EventUpdateHomeCountry::class.java).observe(viewLifecycleOwner,
                EventObserver(19, this)
            )
            LiveEventBus.get(EventUpdateHomeListUI::class.java).observe(viewLifecycleOwner,
                DispatchingObserver(5, this, b)
            )
        }
    }

    override fun onDestroyView() {
        // A RecyclerView refuses a layout manager that is still attached to another one. Clearing
        // it here lets a later view reuse the same instance from the lazy.
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }
}
