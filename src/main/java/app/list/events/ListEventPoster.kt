/*
 * Turns a loaded page of VisitorEntity rows into a refresh or load-more event and posts it on
 * LiveEventBus, keyed by the event's class name. The constructor fixes the minimum page size for
 * more loading, the target list and whether the page replaces or extends it.
 */
package app.list.events

import app.callback.CallbackInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.like.event.EventLikeLoadMore
import com.nw.nawa.voice.business.like.event.EventLikeRefresh
import com.nw.nawa.voice.business.visitor.entity.VisitorEntity
import com.nw.nawa.voice.business.visitor.event.EventVisitorLoadMore
import com.nw.nawa.voice.business.visitor.event.EventVisitorRefresh
import app.session.UserSession

// Posts a refresh or load-more event for a loaded page; kind 0 is visitors, any other kind is likes.
class ListEventPoster(
    val minCount: Int,
    val kind: Int,
    val refresh: Boolean,
) : CallbackInterface {

    /**
     * Only the list argument is used; code and msg are ignored.
     */
    override fun invoke(code: Any?, list: Any?, msg: Any?) {
        // The cast is unchecked, so like pages must also hold VisitorEntity rows.
        @Suppress("UNCHECKED_CAST")
        val entities: List<VisitorEntity>? = list as List<VisitorEntity>?

        when (kind) {
            0 -> postVisitor(entities)
            else -> postLike(entities)
        }
    }

    private fun postVisitor(entities: List<VisitorEntity>?) {
        // More pages are allowed only for a non-empty page of at least minCount rows and a user at
        // VIP level 3 or more. E.g. with minCount 20, a 20-row page for a level 2 user gives
        // hasMore false.
        val hasMore = !entities.isNullOrEmpty() && entities.size >= minCount && UserSession.getVipLevel() >= 3
        val event: Any = if (refresh) {
            // A null list becomes an empty one, so observers always receive a list.
            EventVisitorRefresh(entities ?: arrayListOf(), hasMore)
        } else {
            EventVisitorLoadMore(entities ?: arrayListOf(), hasMore)
        }
        LiveEventBus.get(event.javaClass.name, Any::class.java).post(event)
    }

    private fun postLike(entities: List<VisitorEntity>?) {
        // Applies the same hasMore rule as for visitors.
        val hasMore = !entities.isNullOrEmpty() && entities.size >= minCount && UserSession.getVipLevel() >= 3
        val event: Any = if (refresh) {
            EventLikeRefresh(entities ?: arrayListOf(), hasMore)
        } else {
            EventLikeLoadMore(entities ?: arrayListOf(), hasMore)
        }
        LiveEventBus.get(event.javaClass.name, Any::class.java).post(event)
    }
}
