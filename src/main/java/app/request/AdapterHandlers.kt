package app.request

import android.os.SystemClock
import android.view.View
import app.adapter.BaseBindingAdapter

/** Reports row clicks of the adapter to the listener. */
fun BaseBindingAdapter.setDefaultHandler(listener: BaseBindingAdapter.OnItemClickListener?) {
    setOnItemClickListener(listener)
}

/** The same as [setDefaultHandler], called with the adapter first. */
@JvmName("setDefaultHandlerOf")
fun setDefaultHandler(adapter: BaseBindingAdapter, listener: BaseBindingAdapter.OnItemClickListener?) =
    adapter.setDefaultHandler(listener)

/** Reports row clicks to the listener, dropping a click that comes within [interval] ms of the last. */
fun BaseBindingAdapter.setDelayedHandler(interval: Long, listener: BaseBindingAdapter.OnItemClickListener) {
    var lastClick = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener.onItemClick(adapter, view, position)
        }
    }
}

/** The same as [setDelayedHandler], called with the adapter first. */
@JvmName("setDelayedHandlerOf")
fun setDelayedHandler(adapter: BaseBindingAdapter, interval: Long, listener: BaseBindingAdapter.OnItemClickListener) =
    adapter.setDelayedHandler(interval, listener)

/** Reports clicks on the child view [viewId] of each row to [handler]. */
fun BaseBindingAdapter.setRetryHandler(viewId: Int, handler: BaseBindingAdapter.OnItemChildClickListener) {
    addOnItemChildClickListener(viewId, handler)
}

/** [setRetryHandler] with the listener as a function ([onEvent]). */
fun BaseBindingAdapter.setRetryHandler(viewId: Int, onEvent: (BaseBindingAdapter, View, Int) -> Unit) {
    addOnItemChildClickListener(viewId) { adapter, view, position -> onEvent(adapter, view, position) }
}

/** The same as [setRetryHandler], called with the adapter first. */
@JvmName("setRetryHandlerOf")
fun setRetryHandler(adapter: BaseBindingAdapter, id: Int, listener: BaseBindingAdapter.OnItemChildClickListener) =
    adapter.setRetryHandler(id, listener)

/**
 * Reports row clicks of a list built on BRVAH's BaseQuickAdapter to the listener; the listener
 * gets no BaseBindingAdapter (null), only the view and the position.
 */
fun <T : Any> com.chad.library.adapter4.BaseQuickAdapter<T, *>.setDefaultHandler(listener: BaseBindingAdapter.OnItemClickListener?) {
    if (listener == null) return
    setOnItemClickListener { _, view, position -> listener.onItemClick(null, view, position) }
}

/** The same as the BaseQuickAdapter [setDefaultHandler], called with the adapter first. */
@JvmName("setQuickDefaultHandlerOf")
fun <T : Any> setDefaultHandler(adapter: com.chad.library.adapter4.BaseQuickAdapter<T, *>, listener: BaseBindingAdapter.OnItemClickListener?) =
    adapter.setDefaultHandler(listener)

/** Reports clicks on the child view [viewId] of each row of a BaseQuickAdapter list to [handler]. */
fun <T : Any> com.chad.library.adapter4.BaseQuickAdapter<T, *>.setRetryHandler(viewId: Int, handler: BaseBindingAdapter.OnItemChildClickListener) {
    addOnItemChildClickListener(viewId) { _, view, position -> handler.onItemChildClick(null, view, position) }
}

/** The same as the BaseQuickAdapter [setRetryHandler], called with the adapter first. */
@JvmName("setQuickRetryHandlerOf")
fun <T : Any> setRetryHandler(adapter: com.chad.library.adapter4.BaseQuickAdapter<T, *>, id: Int, listener: BaseBindingAdapter.OnItemChildClickListener) =
    adapter.setRetryHandler(id, listener)

/**
 * Row clicks as (row view, row item, position), dropping a click that comes within [interval] ms
 * of the last one.
 */
fun BaseBindingAdapter.setDelayedHandler(interval: Long, onItemClick: (View, Any?, Int) -> Unit) =
    setDelayedHandler(interval, BaseBindingAdapter.OnItemClickListener { _, view, position ->
        onItemClick(view, getItemOrNull(position), position)
    })

/** Clicks on the child view [viewId] of each row as (child view, row item, position). */
fun BaseBindingAdapter.setOnClick(viewId: Int, onChildClick: (View, Any?, Int) -> Unit) =
    addOnItemChildClickListener(viewId) { _, view, position ->
        onChildClick(view, getItemOrNull(position), position)
    }
