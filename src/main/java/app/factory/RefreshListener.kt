package app.factory

import app.callback.CallbackInterface
import app.collection.MapUtils
import app.common.Logger2
import app.gift.highlight.GiftHighlightFragment
import app.network.HttpManager
import app.task.RequestSigner
import app.util.ToastUtils
import com.nw.nawa.voice.business.gift_high_light.entity.HighLightEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import net.rentarex.HttpRequestFactory

/**
 * Pull-to-refresh and load-more of a paged list, by [kind]. Kind 6: the gift highlights page
 * ([target], a GiftHighlightFragment): pages of 20 from /discoverPage/giftHighlights; a refresh
 * replaces the rows, a load-more appends them, and more may load while full pages come back.
 */
class RefreshListener(@JvmField val kind: Int, @JvmField val target: Any?) : OnRefreshLoadMoreListener {
    private var pageNo = 1

    override fun onRefresh(layout: RefreshLayout) = load(layout, true)

    override fun onLoadMore(layout: RefreshLayout) = load(layout, false)

    private fun load(layout: RefreshLayout, refresh: Boolean) {
        when (kind) {
            6 -> loadHighlights(target as GiftHighlightFragment, layout, refresh)
            else -> throw IllegalArgumentException("RefreshListener kind $kind")
        }
    }

    private fun loadHighlights(fragment: GiftHighlightFragment, layout: RefreshLayout, refresh: Boolean) {
        val page = if (refresh) 1 else pageNo + 1
        val params = MapUtils.paramsOf("pageNo" to page, "pageSize" to PAGE_SIZE)
        val callback = object : CallbackInterface {
            override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
                if (code == 200) {
                    pageNo = page
                    val rows = data as List<*>? ?: emptyList<HighLightEntity>()
                    if (refresh) {
                        fragment.viewmodel.submitList(rows)
                        layout.finishRefresh()
                    } else {
                        fragment.viewmodel.addAll(rows)
                        layout.finishLoadMore()
                    }
                    layout.setEnableLoadMore(rows.size >= PAGE_SIZE)
                } else {
                    if (refresh) layout.finishRefresh(false) else layout.finishLoadMore(false)
                    val message = msg as String?
                    if (!message.isNullOrEmpty()) ToastUtils.show(message)
                }
                return Unit
            }
        }
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/discoverPage/giftHighlights")
        val request = HttpRequestFactory.get("/discoverPage/giftHighlights")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        RequestSigner.request(HighLightEntity::class.java, List::class.java, false, request, fragment)
            .subscribe(MultiCallback(13, callback), MultiCallback(14, callback))
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
