package app.adapter

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Passes a row child click on to [listener] unless it comes within [interval] ms of the last one
 * passed on ([lastClick]: when that was, 0 for never).
 */
class ThrottleItemChildClickListener<T : Any>(
    private val interval: Long,
    private var lastClick: Long,
    private val listener: BaseQuickAdapter.OnItemChildClickListener<*>,
) : BaseQuickAdapter.OnItemChildClickListener<T> {
    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        @Suppress("UNCHECKED_CAST")
        (listener as BaseQuickAdapter.OnItemChildClickListener<T>).onItemClick(adapter, view, position)
    }
}
