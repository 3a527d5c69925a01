/*
 * Routes a list result, delivered through invoke, to one of five screens picked by the type code
 * given at construction, while the refresh flag decides whether the list replaces or extends what
 * is shown. Type 0 changes no views itself: it starts a signed GET of /medal/useList tied to the
 * medal fragment's lifetime, and the reply reaches a RefreshResultHandler built from the incoming
 * items. Types 1 to 4 each read the screen's binding and return early when it is null. They then
 * either submit the list after a refresh or append it after a load-more, and leave load-more on
 * only when at least 20 items arrived.
 */
package app.medal

import app.binding.BillPageBinding
import app.binding.MallMineBinding
import app.binding.MallMineCpBinding
import databinding.MallSecondBinding
import app.bill.BillPageFragment
import callback.ResultCallback
import app.dispatch5.ResultCallback as DispatchResultCallback
import app.mall.mine.MallMineCpFragment
import app.mall.mine.MallMineFragment
import app.mall.mine.MallSecondFragment
import app.network.HttpManager
import app.room.callback.ResponseDispatcher
import app.task.RequestSigner
import app.util.AppUtils
import app.util.DateFormatUtil
import app.common.Logger2
import app.collection.MapUtils
import app.util.ResourceUtils
import com.nw.nawa.voice.business.medal.entity.BadgeMedalEntity
import net.rentarex.HttpRequestFactory
import com.nw.nawa.voice.business.bill.entity.BillEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ListResultHandler : ResultCallback {
    /**
     * Each branch casts target without checking, so target's class must match type or invoke
     * throws ClassCastException.
     */
    private val target: Any
    private val refresh: Boolean
    /**
     * 0 selects the medal screen, 1 the bill page, 2 and 3 the two mall mine fragments, and any
     * other value falls through to MallSecondFragment.
     */
    private val type: Int

    constructor(target: Any, refresh: Boolean, type: Int) {
        this.target = target
        this.refresh = refresh
        this.type = type
    }

    /**
     * The opt-in is needed for typeOf(...).javaType, which builds the generic response type used
     * in branch 0.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val screen = target as MedalTabDelegate
                val items = p1 as List<*>
                val fragment = screen.medalFragment
                // The items from p1, the screen and the refresh flag travel with the listener, so
                // they are available when the medal response arrives.
                val listener = RefreshResultHandler(0, items, screen, refresh)
                // Sent as sourceType: 1 on a refresh, 0 otherwise.
                val sourceType = if (refresh) 1 else 0
                val param = MapUtils.paramsOf(Pair("sourceType", sourceType))
                val commonParams = HttpManager.getCommonParams()
                val httpCallback = ResponseDispatcher(18, listener)
                HttpManager.prepare(false)
                // param is signed before it is encoded below, so any changes sign makes to param
                // are part of the encoded data.
                RequestSigner.sign(param, HttpManager.getCommonParams(), param, "sn")
                Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/medal/useList")
                val request = HttpRequestFactory.get("/medal/useList")
                request.prepare()
                val encoded = HttpManager.encodeParams(param)
                request.param.add(encoded, "data")
                // The response is parsed as MutableList<BadgeMedalEntity> and bound to the
                // fragment, so its lifetime decides how long the request stays subscribed.
                val typedRequest = AppUtils.bindToDestroy(
                    request.toObservable(typeOf<MutableList<BadgeMedalEntity>>().javaType),
                    fragment
                )
                val responseCallback = DispatchResultCallback(21, httpCallback)
                val errorCallback = app.dispatch5.ActionCallback(24, httpCallback)
                // Subscribing starts the request; success and error both reach httpCallback, each
                // through its own wrapper code.
                typedRequest.subscribe(responseCallback, errorCallback)
                return Unit
            }
            1 -> {
                val screen = target as BillPageFragment
                val items = p1 as List<BillEntity>
                // A full page of 20 items means more may follow
                val hasMore = items.size >= 20
                // A null binding ends the call without changing any view.
                val binding = screen.binding as BillPageBinding?
                if (binding == null) return Unit
                val refreshLayout = binding.refreshLayout
                val totalText = binding.noMoreText
                val emptyText = binding.dateText
                // Both texts are hidden first and shown again only by the cases below, so a date
                // or total from an earlier load never lingers.
                emptyText.setVisibility(8)
                totalText.setVisibility(8)
                // A refresh replaces the list and scrolls to the top; if it returns no items and a
                // last date exists, that date is shown as yyyy-MM-dd.
                if (refresh) {
                    screen.updateShowLines(items, true)
                    val adapter = screen.getAdapter()
                    adapter?.submitList(items)
                    if (items.isEmpty()) {
                        val date = screen.getLastDate()
                        if (date != null) {
                            emptyText.setText(DateFormatUtil.getFormat("yyyy-MM-dd").format(date))
                            emptyText.setVisibility(0)
                        }
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.setEnableLoadMore(hasMore)
                    binding.recyclerView.scrollToPosition(0)
                } else {
                    // A load-more appends only a non-empty page, but finishLoadMore runs every
                    // time, so the loading state ends even on an empty page.
                    screen.updateShowLines(items, false)
                    if (!items.isEmpty()) {
                        val adapter = screen.getAdapter()
                        adapter?.addAll(items)
                    }
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(hasMore)
                }
                // With fewer than 20 items, for example 7, load-more is turned off and the total
                // line is shown with screen.getTotal().
                if (!hasMore) {
                    totalText.setText(ResourceUtils.getString(2131951753, screen.getTotal().toString()))
                    totalText.setVisibility(0)
                }
                return Unit
            }
            2 -> {
                val screen = target as MallMineCpFragment
                val items = p1 as List<*>
                // 20 items gives hasMore true and keeps load-more on; 19 gives false.
                val hasMore = items.size >= 20
                val binding = screen.binding as MallMineCpBinding?
                if (binding == null) return Unit
                val refreshLayout = binding.refreshLayout
                if (refresh) {
                    screen.adapter.submitList(items)
                    refreshLayout.finishRefresh()
                    refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    if (!items.isEmpty()) {
                        screen.adapter.addAll(items)
                    }
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(hasMore)
                }
                return Unit
            }
            3 -> {
                val screen = target as MallMineFragment
                val items = p1 as List<ShopEntity>
                val binding = screen.binding as MallMineBinding?
                if (binding == null) return Unit
                val refreshLayout = binding.refreshLayout
                val hasMore = items.size >= 20
                if (refresh) {
                    screen.adapter.submitList(items)
                    refreshLayout.finishRefresh()
                    refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    if (!items.isEmpty()) {
                        screen.adapter.addAll(items)
                    }
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(hasMore)
                }
                return Unit
            }
            else -> {
                val screen = target as MallSecondFragment
                val items = p1 as List<ShopEntity>
                val binding = screen.binding as MallSecondBinding?
                if (binding == null) return Unit
                val refreshLayout = binding.refreshLayout
                val hasMore = items.size >= 20
                if (refresh) {
                    screen.adapter.submitList(items)
                    refreshLayout.finishRefresh()
                    refreshLayout.setEnableLoadMore(hasMore)
                } else {
                    if (!items.isEmpty()) {
                        screen.adapter.addAll(items)
                    }
                    refreshLayout.finishLoadMore()
                    refreshLayout.setEnableLoadMore(hasMore)
                }
                return Unit
            }
        }
    }
}
