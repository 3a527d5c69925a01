package expose

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports which rows of a list are on screen: after each scroll comes to rest (and on
 * checkExposure), the callback gets the first and last visible positions.
 */
class ExposeUtils {
    private var recyclerView: RecyclerView? = null
    private var callback: ((Pair<Int, Int>) -> Unit)? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) checkExposure()
        }
    }

    /** Starts watching [recyclerView]; [callback] gets (first, last) visible positions. */
    fun bind(recyclerView: RecyclerView, callback: (Pair<Int, Int>) -> Unit) {
        clear()
        this.recyclerView = recyclerView
        this.callback = callback
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** [bind] for callbacks that take the first and last visible positions as two arguments. */
    fun attach(recyclerView: RecyclerView, callback: (Int, Int) -> Any?) =
        bind(recyclerView) { (first, last) -> callback(first, last) }

    /** Reports the visible range now; nothing when no linear list is bound or none is visible. */
    fun checkExposure() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        callback?.invoke(Pair(first, last))
    }

    /** Stops watching. */
    fun clear() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        callback = null
    }
}
