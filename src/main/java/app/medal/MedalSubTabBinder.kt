/*
 * Binds each medal sub-tab page to its own grid of badges, which loads page by page from the
 * server. A full bind creates a fresh two-column MedalBadgeAdapter, wires click handling according
 * to isSelf and starts loading page 1. Load-more on the refresh layout then requests the following
 * pages through loadMedals. loadMedals signs the parameters, sends a GET request and routes the
 * typed result through PageLoadCallback and MedalListCallback back to the binding and adapter. A
 * partial bind with a MedalSelectEvent payload re-posts the selected medal for lists that are not
 * the user's own.
 */
package app.medal

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import app.binding.FamilyTabBinding
import app.collection.MapUtils
import app.error.ErrorConsumer
import app.lifecycle.bindLifecycle
import app.medal3.MedalFragment
import app.medal.event.MedalSelectEvent
import app.medal.ui.MedalBadgeAdapter
import app.network.HttpManager
import app.observer.ResponseConsumer
import app.quanofen.PageLoadCallback
import app.request.setDelayedHandler
import app.request.setRetryHandler
import app.dispatch5.ResultCallback
import app.task.RequestSigner
import app.common.Logger2
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.medal.EventChangeMedalItemSelect
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import com.nw.nawa.voice.business.medal.entity.MedalSubTabEntity
import net.rentarex.HttpRequestFactory
import sd.firstMedal
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.nw.nawa.voice.R

/**
 * lifecycleOwner is the fragment every medal request is bound to. The secondary constructor
 * ignores kind and takes the fragment from the given tab.
 */
class MedalSubTabBinder(
    val lifecycleOwner: MedalFragment,
) : BaseQuickAdapter<MedalSubTabEntity, ContentViewHolder>() {

    /** Made by a medal tab (MedalTabAdapter) for its fragment's pages. */
    constructor(kind: Int, tab: MedalTabAdapter) : this(tab.fragment)

    /**
     * Set before binding. true shows the user's own medals (getUserMedalList, expanded rows, wear
     * buttons), and false shows the general list with selection events.
     */
    @JvmField var isSelf: Boolean = false

    override fun onBindViewHolder(
        holder: ContentViewHolder,
        position: Int,
        item: MedalSubTabEntity?
    ) {
        item ?: return
        val binding = holder.binding
        // pageNo lives in this bind call and is captured by the load-more listener, so each bound
        // page counts its own pages starting at 1.
        var pageNo = 1
        val adapter = MedalBadgeAdapter()
        binding.recyclerView.apply {
            layoutManager = QuickGridLayoutManager(context, 2)
            this.adapter = adapter
            itemAnimator = null
            setHasFixedSize(true)
        }
        adapter.apply {
            mode = item.tabId
            expanded = isSelf
            setEmptyViewEnable(true)
            setEmptyViewLayout(this@MedalSubTabBinder.context, R.layout.layout_state_empty)
        }
        // Own medals are worn or taken off (POST /medal/use) by a click of the row's wear button;
        // others post the selection event tagged with this tab's id through a 500 ms delayed handler.
        if (isSelf) {
            adapter.setRetryHandler(R.id.extraText, MedalClickListener(adapter, item, this, 0))
        } else {
            adapter.setDelayedHandler(500L) { vi, data, pos ->
                LiveEventBus.get(EventChangeMedalItemSelect::class.java)
                    .post(EventChangeMedalItemSelect(data as BadgeMedalEntity, item.tabId))
            }
        }
        // Each load-more asks for the next page, stored before the request so later loads
        // continue from it.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNo += 1
            loadMedals(binding, adapter, pageNo, item.tabId)
        }
        loadMedals(binding, adapter, pageNo, item.tabId)
    }

    override fun onBindViewHolder(
        holder: ContentViewHolder,
        position: Int,
        item: MedalSubTabEntity?,
        payloads: List<Any>
    ) {
        item ?: return
        if (payloads.isEmpty()) return
        // Only MedalSelectEvent payloads are acted on, and other payloads are ignored. The adapter
        // is read back from the RecyclerView set up by the full bind.
        val adapter = holder.binding.recyclerView.adapter as? MedalBadgeAdapter
        payloads.forEach {
            when (it) {
                is MedalSelectEvent -> {
                    // firstMedal is applied to the adapter's items. Nothing is posted for own
                    // medals, or when the result is null.
                    val selectItem = adapter?.items?.firstMedal()
                    if (!isSelf) {
                        if (selectItem != null) {
                            LiveEventBus.get(EventChangeMedalItemSelect::class.java)
                                .post(EventChangeMedalItemSelect(selectItem, item.tabId))
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ContentViewHolder {
        return ContentViewHolder(parent)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadMedals(
        binding: FamilyTabBinding,
        adapter: MedalBadgeAdapter,
        page: Int,
        tabId: Int
    ) {
        // Tabs 0, 1 and 2 request medal types 1, 2 and 3; any other tab requests type 1
        val type = when (tabId) {
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 1
        }
        val isSelf = isSelf
        val onResult = PageLoadCallback(MedalListCallback(binding, page, this, tabId, adapter), 0)
        val owner = lifecycleOwner
        // Own medals and the general list use different paths but the same type, pageNo and
        // pageSize 20 parameters.
        val path = if (isSelf) "/medal/v2/getUserMedalList" else "/medal/list"
        val params = MapUtils.paramsOf(
            "type" to type,
            "pageNo" to page,
            "pageSize" to 20
        )
        val callback = ResultCallback(17, onResult)
        HttpManager.prepare(false)
        // Signing runs on params before they are encoded into the "data" parameter, so any value
        // it writes into params is encoded with them.
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "请求GET=$path")
        val request = HttpRequestFactory.get(path)
        request.prepare()
        val data = HttpManager.encodeParams(params)
        request.param.add(data, "data")
        // The response is parsed as a list of BadgeMedalEntity and bound to the fragment's
        // lifecycle. Success and errors both end in the same ResultCallback.
        request.toObservable(typeOf<List<BadgeMedalEntity>>().javaType)
            .bindLifecycle(owner)
            .subscribe(ResponseConsumer(19, callback), ErrorConsumer(14, path, callback))
    }

}
