/*
 * Shows a paged list of rooms for the region held in TypeHelper.regionInfo, loaded from GET
 * /index/getRegionRoomList. onViewCreated sets up the RecyclerView, the adapter's empty view and
 * delayed handler, and the refresh/load-more listener, then loads page one and subscribes to two
 * LiveEventBus events. The page number lives in the shared TypeHelper.countryPageNo: refresh sets
 * it to 1 and load-more increments it. The adapter and both layout managers are fragment
 * properties, so onDestroyView detaches the layout manager before the view is torn down.
 */
package app.home3

import app.task.RequestSigner

import app.request.setDelayedHandler
import app.binding.HomeListBinding
import app.ui.base.BindingFragment
import app.factory.DispatchCallback
import app.medal.DispatchingObserver
import app.medal.EventObserver
import app.home.ActionDispatcher
import app.crashlytics.process.CallbackDispatcher
import app.dispatch3.LambdaDispatcher
import app.home.adapter.HomeMultiTypeAdapter
import app.misc.ReferrerGiftHandler
import app.ui.dialog.ListUpdateCallback
import app.vap.LazyFactory
import app.request.RequestHelper
import app.network.HttpManager
import app.util.Logger
import app.collection.MapUtils
import prefs.PreferenceStore
import app.state.TypeHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.entity.HomeItemEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeCountry
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import net.rentarex.HttpRequest
import net.rentarex.GetRequest

@SuppressLint("SetTextI18n")
class CountryHomeFragment : BindingFragment<HomeListBinding>() {

    override fun getLogTag(): String = "PageHomeCountryF"

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = HomeListBinding.inflate(inflater)

    /**
     * Built by CountryHomeProvider index 0; the layout managers below use indexes 1 and 2 of the
     * same provider.
     */
    private val adapter by LazyFactory.create(CountryHomeProvider(this, 0))
    val linearLayoutManager by LazyFactory.create(CountryHomeProvider(this, 1))
    val gridLayoutManager by LazyFactory.create(CountryHomeProvider(this, 2))

    /**
     * The cast holds because provider index 0 returns a HomeMultiTypeAdapter.
     */
    val homeAdapter: HomeMultiTypeAdapter
        get() = adapter as HomeMultiTypeAdapter

    /**
     * Does nothing when regionInfo is null, so the page counter is left unchanged.
     */
    fun loadRegionRoomList(isRefresh: Boolean) {
        TypeHelper.regionInfo?.let { model ->
            val regionGroupId = model.regionGroupId

            // A regionId of -1 sends an empty simpleCode, so only regionGroupId narrows the query.
            val simpleCode = if (model.regionId != -1) model.simpleCode.orEmpty() else ""

            // Read up front because viewLifecycleOwner throws IllegalStateException when the
            // fragment has no view.
            val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

            val callback = ListUpdateCallback(this@CountryHomeFragment, isRefresh, 10)

            // The counter moves before the request is sent, so after a refresh two load-mores ask
            // for pages 2 and 3.
            if (isRefresh) {
                TypeHelper.countryPageNo = 1
            } else {
                TypeHelper.countryPageNo++
            }
            val param = MapUtils.paramsOf(
                Pair("pageNo", TypeHelper.countryPageNo),
                Pair("pageSize", 20),
                Pair("regionGroupId", regionGroupId),
                Pair("simpleCode", simpleCode)
            )
            // Both the success and the error handler of the subscription below dispatch to this
            // one listener.
            val listener = dispatch.LambdaDispatcher(1, callback)

            HttpManager.prepare(false)
            RequestHelper.mergeParams(param, HttpManager.commonParams, param, "sn")
            Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getRegionRoomList")
            val request: HttpRequest = GetRequest.get("/index/getRegionRoomList")
            request.prepare()
            // The encoded parameter map is sent as a single query value under the key "data".
            val data = HttpManager.encodeParams(param)
            request.param.add(data, "data")
            // Asks for HomeItemEntity items in a List and passes the view lifecycle owner along
            // with the request.
            RequestSigner.request(
                HomeItemEntity::class.java,
                List::class.java,
                false,
                request,
                lifecycleOwner
            ).subscribe(
                ReferrerGiftHandler(type = 20, data = listener),
                DispatchCallback(kind = 24, target = listener)
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            with(binding.recyclerView) {
                // True selects the single-column linear manager; the default false selects the
                // two-column grid.
                layoutManager = if (PreferenceStore.getInstance().getBoolean(
                        "IS_HOME_MENU_HORIZONTAL",
                        false
                    )
                ) {
                    linearLayoutManager as LinearLayoutManager
                } else {
                    gridLayoutManager as QuickGridLayoutManager
                }
                adapter = homeAdapter
                // With no item animator, list updates appear without change animations.
                itemAnimator = null

                setHasFixedSize(true)
            }

            with(homeAdapter) {
                setEmptyViewEnabled(true)
                setEmptyViewLayout(binding.root.context, 2131558448)

                setDelayedHandler(
                    500L,
                    CallbackDispatcher(18, this@CountryHomeFragment),
                )
            }
            binding.refreshLayout.setOnRefreshLoadMoreListener(ActionDispatcher(12, this))
        }
        // The first load is a refresh, so the page counter starts again at 1 on every new view.
        loadRegionRoomList(true)

        // Both observers are bound to viewLifecycleOwner, so they stop receiving events once this
        // view is destroyed.
        binding?.let { binding ->
            LiveEventBus.get(EventUpdateHomeCountry::class.java).observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ EventObserver(21, this@CountryHomeFragment)
            )

            LiveEventBus.get(EventUpdateHomeListUI::class.java).observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ DispatchingObserver(6, this, binding)
            )
        }
    }

    override fun onDestroyView() {
        // A layout manager can be attached to only one RecyclerView, and these managers outlive
        // the view, so they must be released before a recreated view reuses them.
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }
}
