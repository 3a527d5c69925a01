package im.nim

import app.common.Logger2
import callback.ResultCallback
import com.netease.nimlib.sdk.RequestCallback

/**
 * Result of an IM query, handed to [handler]. Kinds: 0 a page of history (MessageListHandler),
 * 1 recent contacts, 2 messages looked up by id. A failed query hands on an empty list, so the
 * caller's state is reset as for an empty result.
 */
class QueryCallback<T>(private val handler: ResultCallback, private val kind: Int) : RequestCallback<T> {

    override fun onSuccess(result: T) {
        handler.invoke(result ?: emptyList<Any>())
    }

    override fun onFailed(code: Int) {
        Logger2.log(6, "QueryCallback", "query $kind failed: $code")
        handler.invoke(emptyList<Any>())
    }

    override fun onException(exception: Throwable) {
        Logger2.errorTag("QueryCallback", exception)
        handler.invoke(emptyList<Any>())
    }
}
