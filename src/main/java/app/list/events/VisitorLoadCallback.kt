package app.list.events

import app.callback.CallbackInterface
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import com.nw.nawa.voice.business.visitor.event.EventVisitorLoadMore
import com.nw.nawa.voice.business.visitor.event.EventVisitorRefresh

/**
 * The answer of one page of the visitor list (/user/getUserVisitorRecord): a 200 answer posts its
 * visitors as a refresh ([isRefresh]) or as the next page, with more to load while a full page of
 * [pageSize] came back; any other answer shows its message and posts an empty page, so the list
 * stops its refresh or load-more. [kind] is the request's number, 0 for the visitor page.
 */
class VisitorLoadCallback(
    @JvmField val pageSize: Int,
    @JvmField val kind: Int,
    @JvmField val isRefresh: Boolean,
) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any {
        val ok = code == 200
        if (!ok && !(msg as String?).isNullOrEmpty()) ToastUtils.show(msg as String)
        @Suppress("UNCHECKED_CAST")
        val list = if (ok) (data as List<VisitorEntity>?).orEmpty() else emptyList()
        val hasMore = ok && list.size >= pageSize
        if (isRefresh) {
            LiveEventBus.get(EventVisitorRefresh::class.java).post(EventVisitorRefresh(list, hasMore))
        } else {
            LiveEventBus.get(EventVisitorLoadMore::class.java).post(EventVisitorLoadMore(list, hasMore))
        }
        return Unit
    }
}
