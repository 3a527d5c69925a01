/*
 * Holds the shared paging state for the notice chat and sends the signed HTTP requests that fill
 * it. loadPage sets loading, moves page to 1 or to the next number and sends a GET whose result
 * goes to NoticeResponseHandler type 1. That handler rebuilds messages, sets hasMore and clears
 * loading, and a call made while loading is true is dropped. loadList posts to another endpoint
 * and passes the list to handler type 0. toUiEntity maps one server entity to the UI entity used
 * both by pages and by live notices.
 */
package notice.chat

import androidx.lifecycle.LifecycleOwner
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity
import app.util.pair.Tuple2
import app.click.DispatchWrapper
import callback.ResultCallback
import handler.TaggedConsumer
import app.core.TaggedHandler
import app.network.HttpManager
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import app.collection.MapUtils
import app.task.RequestSigner
import app.params.HashCombiner
import app.common.Logger2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 公共消息聊天：数据加载逻辑
 */
object NoticeChatLoader {
    /**
     * Reused for every page: the type-1 handler clears and refills this list and then passes the
     * same object to the callback.
     */
    val messages = mutableListOf<NoticeChatUIEntity>() // 当前页消息
    /**
     * Advanced before the request is sent, so it already holds the number of the page being
     * requested.
     */
    var page = 1
    /**
     * True only when the last page returned at least 20 items, the same number as pageSize.
     */
    var hasMore = false // 还有更多
    var loading = false // 正在加载

    /**
    获取消息列表
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadList(owner: LifecycleOwner, callback: ResultCallback?) {
        val handler = NoticeResponseHandler(callback, 0)
        val params = HashCombiner.create(0, false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/notice/private/list")
        val request = HttpRequestFactory.post("/notice/private/list")
        request.prepare()
        request.addAll(HttpManager.encodeParams(params))
        LifecycleBinder.bind(request.toObservable(typeOf<MutableList<NoticeMsgEntity>>().javaType), owner)
            .subscribe(DispatchWrapper(7, handler), TaggedHandler(12, handler))
    }

    /**
    加载消息列表（分页）
     */
    fun loadPage(
        noticeType: Int,
        callback: ResultCallback?,
        owner: LifecycleOwner,
        isFirstPage: Boolean,
    ) {
        // Drops the call while a page is still being loaded. loading is cleared by the type-1
        // handler after its callback, or by callers that reset it themselves.
        if (loading) return
        loading = true
        // The first page resets page to 1; otherwise page 1 becomes 2, 2 becomes 3, and so on.
        if (isFirstPage) page = 1 else page++
        val params = MapUtils.paramsOf(
            Tuple2("pageNo", page),
            Tuple2("pageSize", 20),
            Tuple2("noticeType", noticeType)
        )
        val handler = NoticeResponseHandler(callback, 1)
        HttpManager.prepare(false)
        RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
        Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/notice/private/detail")
        val request = HttpRequestFactory.get("/notice/private/detail")
        request.prepare()
        val data = HttpManager.encodeParams(params)
        // All params are sent encoded together as a single "data" parameter.
        request.param.add(data, "data")
        RequestSigner.request(NoticeMsgEntity::class.java, List::class.java, false, request, owner)
            .subscribe(TaggedHandler(11, handler), TaggedConsumer(10, handler))
    }

    /**
     * 将 NoticeMsgEntity 转为 UI 实体
     */
    fun toUiEntity(entity: NoticeMsgEntity): NoticeChatUIEntity {
        // Runs transformMap with the entity's own i18nJson, the same step the type-0 handler
        // applies to each item.
        entity.transformMap(entity.i18nJson)
        // Types 1, 2 and 3 give 2 and any other type gives 1. The type-1 handler passes only types
        // 1 to 3, so paged items always get 2, while live notices from NoticeObserver can get 1.
        val type = if (entity.noticeType == 1 || entity.noticeType == 2 || entity.noticeType == 3) {
            2
        } else {
            1
        }
        return NoticeChatUIEntity(
            type,
            entity.noticeType,
            entity.startTime,
            entity
        )
    }
}
