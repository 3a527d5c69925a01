/*
 * Shows the paged main home list from GET /index/getMain, parsed as HomeDataEntity. onViewCreated
 * picks a linear or two-column grid layout from the IS_HOME_MENU_HORIZONTAL preference, attaches
 * the adapter, configures its empty view and a 500 ms delayed handler, registers the
 * refresh/load-more listener, then loads page one and observes EventUpdateHomeListUI for the
 * lifetime of the view. Paging state is the shared TypeHelper.hotPageNo: it is reset to 1 on
 * refresh and incremented on load-more. The adapter and layout managers come from HotHomeProvider.
 */
package app.home3

import app.task.RequestSigner

import app.request.setDelayedHandler
import app.binding.HomeListBinding
import app.ui.base.BindingFragment
import app.factory.DispatchCallback
import app.factory.MultiCallback
import app.medal.DispatchingObserver
import app.crashlytics.process.CallbackDispatcher
import app.animation.LambdaDispatcher
import app.home.adapter.HomeMultiTypeAdapter
import app.ui.dialog.ListUpdateCallback
import app.vap.LazyFactory
import app.request.RequestHelper
import app.lifecycle.LifecycleBinder
import app.network.HttpManager
import app.util.Logger
import app.collection.MapUtils
import prefs.PreferenceStore
import app.state.TypeHelper
import app.dalvotec.TaggedDelegate
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.entity.HomeDataEntity
import com.nw.nawa.voice.business.home.event.EventUpdateHomeListUI
import net.rentarex.GetRequest

@SuppressLint("SetTextI18n")
class HotHomeFragment : BindingFragment<HomeListBinding>() {

    override fun getLogTag(): String = "PageHomeHotF"

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = HomeListBinding.inflate(inflater)

    private val adapter by LazyFactory.create(HotHomeProvider(this, 0))
    val linearLayoutManager by LazyFactory.create(HotHomeProvider(this, 1))
    val gridLayoutManager by LazyFactory.create(HotHomeProvider(this, 2))

    val homeAdapter: HomeMultiTypeAdapter
        get() = adapter as HomeMultiTypeAdapter

    /**
     * Must run while the view exists, since viewLifecycleOwner is read first and throws without a
     * view.
     */
    fun loadMainData(isRefresh: Boolean) {
        val lifecycleOwner: LifecycleOwner = viewLifecycleOwner
        val callback = ListUpdateCallback(this@HotHomeFragment, isRefresh, 11)
        // The page advances before the request, so a load-more after a refresh fetches page 2.
        if (isRefresh) {
            TypeHelper.hotPageNo = 1
        } else {
            TypeHelper.hotPageNo++
        }
        val params = MapUtils.paramsOf(
            Pair("pageNo", TypeHelper.hotPageNo),
            Pair("pageSize", 20)
        )
        // Receives both outcomes of the subscription below and knows whether this load was a
        // refresh.
        val listener = LambdaDispatcher(isRefresh, callback, 1)

        HttpManager.prepare(false)
        RequestHelper.mergeParams(params, HttpManager.commonParams, params, "sn")
        Logger.log(4, "HttpManager", "\u8bf7\u6c42GET=/index/getMain")
        val request = GetRequest.get("/index/getMain")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // A parser built from the request's params, the "data" key and the encoded map turns the
        // response into HomeDataEntity, and the stream is bound to the view lifecycle before
        // subscribing.
        LifecycleBinder.bind(
            request.toObservable(
                RequestSigner.createParser(request.param, "data", data, HomeDataEntity::class.java, false)
            ),
            lifecycleOwner
        )
            .subscribe(
                DispatchCallback(kind = 19, target = listener),
                MultiCallback(kind = 20, target = listener)
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            with(binding.recyclerView) {
                // Stored preference decides the layout: true gives a vertical list, false or unset
                // gives the two-column grid.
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
                itemAnimator = null

                // Declares that adapter changes never resize the RecyclerView itself, which skips
                // extra layout passes.
                setHasFixedSize(true)
            }

            with(homeAdapter) {
                setEmptyViewEnabled(true)

                setEmptyViewLayout(binding.root.context, 2131558448)

                setDelayedHandler(
                    500L,
                    CallbackDispatcher(19, this@HotHomeFragment),
                )
            }
            // Pull-to-refresh and load-more are both routed through this one delegate.
            binding.refreshLayout.setOnRefreshLoadMoreListener(TaggedDelegate(18, this))
        }
        // The initial load is a refresh, so hotPageNo starts at 1 for every new view.
        loadMainData(true)

        binding?.let { binding ->
            LiveEventBus.get(EventUpdateHomeListUI::class.java).observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ DispatchingObserver(7, this, binding)
            )
        }
    }

    override fun onDestroyView() {
        // The layout managers outlive the view, so release them from the old RecyclerView.
        binding?.recyclerView?.layoutManager = null
        super.onDestroyView()
    }
}
