package tasks

import app.chat2.ChatMessageHelper
import callback.Callback
import callback.ResultCallback

/**
 * A history page's hand-back, run on the main thread (MessageTask posts it). Kinds: 5 the page was
 * empty, the callback gets an empty list; 6 it gets the page's entities gathered in the cache. Both
 * end the running query, so the next page may load.
 */
class BitmapTask(private val callback: ResultCallback, private val kind: Int) : Callback {
    override fun invoke(): Any? {
        val page: List<Any> = if (kind == 6) ArrayList(ChatMessageHelper.cachedMessages) else ArrayList()
        ChatMessageHelper.queryRunning.set(false)
        callback.invoke(page)
        return Unit
    }
}
