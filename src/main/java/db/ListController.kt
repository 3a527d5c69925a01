package db

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which rows of a list are on screen: each time the list stops scrolling, and once after it
 * is laid out, the callback gets the first and last visible positions (inclusive), so those rows
 * can start their animations.
 */
class ListController : app.action.PostedAction {
    private var recyclerView: RecyclerView? = null
    private var callback: Function2<Int, Int, Any?>? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) report()
        }
    }

    /** Watches [recyclerView]; replaces any list watched before. */
    fun bind(recyclerView: RecyclerView, callback: Function2<Int, Int, Any?>) {
        unbind()
        this.recyclerView = recyclerView
        this.callback = callback
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.post { report() }
    }

    fun unbind() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        callback = null
    }

    /** Run later (app.task.ActionRunnable kind 23, after a list is filled): reports the visible range then. */
    override fun perform() = report()

    /** Reports the visible range now. */
    fun report() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last < first) return
        callback?.invoke(first, last)
    }

    companion object {
        @JvmStatic
        fun bind(controller: ListController, recyclerView: RecyclerView, callback: Function2<Int, Int, Any?>) =
            controller.bind(recyclerView, callback)
    }
}
