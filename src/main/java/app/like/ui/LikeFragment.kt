package app.like.ui

import android.os.Bundle
import android.view.View
import app.adapter.BaseBindingAdapter
import app.collection.MapUtils
import app.common.Logger2
import app.dispatch4.CallbackDispatcher
import app.list.events.ItemClickListener
import app.list.events.ListEventPoster
import app.medal.EventObserver
import app.net.ActionCallback
import app.network.HttpManager
import app.request.RequestHelper
import app.request.setRetryHandler
import app.session.UserSession
import app.task.RequestSigner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.like.event.EventLikeLoadMore
import com.nw.nawa.voice.business.like.event.EventLikeRefresh
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import com.nw.nawa.voice.global.EventOnMyUserInfoChange
import net.ResultConsumer
import net.rentarex.HttpRequestFactory
import visitor.VisitorAdapter

/**
 * The list of users who liked me; a row opens the liker's profile (ItemClickListener 6). It loads as the visitors
 * page does: /user/getUserLikeRecord's pages come back through ListEventPoster as EventLikeRefresh/EventLikeLoadMore;
 * a pull reloads or loads more (CallbackDispatcher), and the user's change reloads (EventObserver 25).
 */
class LikeFragment : ListPageFragment() {
    override val adapter: BaseBindingAdapter by lazy { VisitorAdapter(2) }

    override fun titleRes(): Int = R.string.s2_likes

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        setRetryHandler(adapter, R.id.tagRetryBtn, ItemClickListener(6, this))
        b.refreshLayout.setOnRefreshLoadMoreListener(CallbackDispatcher(0, this))
        LiveEventBus.get(EventLikeRefresh::class.java).observe(viewLifecycleOwner) {
            b.refreshLayout.finishRefresh()
            b.refreshLayout.setEnableLoadMore(it.hasMore)
            showPage(true, it.entity, it.hasMore)
        }
        LiveEventBus.get(EventLikeLoadMore::class.java).observe(viewLifecycleOwner) {
            b.refreshLayout.finishLoadMore()
            b.refreshLayout.setEnableLoadMore(it.hasMore)
            showPage(false, it.entity, it.hasMore)
        }
        LiveEventBus.get(EventOnMyUserInfoChange::class.java).observe(viewLifecycleOwner, EventObserver(25, this))
    }

    /** Asks for a page of likers, of the visitors page's size (15 below level 3, else 50). */
    override fun onLoad(page: Int) {
        if (isViewDetached()) return
        val size = if (UserSession.getUserLevel() < 3) 15 else 50
        val params = MapUtils.paramsOf(Pair("pageNo", page), Pair("pageSize", size))
        val callback = ListEventPoster(size, 1, page == 1)
        HttpManager.prepare(false)
        RequestHelper.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/user/getUserLikeRecord")
        val request = HttpRequestFactory.get("/user/getUserLikeRecord")
        request.prepare()
        request.param.add(HttpManager.encodeParams(params), "data")
        RequestSigner.request(VisitorEntity::class.java, List::class.java, false, request, viewLifecycleOwner)
            .subscribe(ResultConsumer(5, callback), ActionCallback(1, callback))
    }
}
