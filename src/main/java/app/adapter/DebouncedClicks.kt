package app.adapter

import android.os.SystemClock
import android.view.View

/** Row clicks that come within [interval] ms of the last one passed on are ignored. */
@JvmOverloads
fun BaseBindingAdapter.setOnDebouncedItemClick(
    listener: BaseBindingAdapter.OnItemClickListener,
    interval: Long = 500L,
): BaseBindingAdapter {
    var last = 0L
    return setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            listener.onItemClick(adapter, view, position)
        }
    }
}

/** Clicks on the child view [id] of a row that come within [interval] ms of the last one are ignored. */
@JvmOverloads
fun BaseBindingAdapter.addOnDebouncedItemChildClick(
    id: Int,
    listener: BaseBindingAdapter.OnItemChildClickListener,
    interval: Long = 500L,
): BaseBindingAdapter {
    var last = 0L
    return addOnItemChildClickListener(id) { adapter, view: View, position ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            listener.onItemChildClick(adapter, view, position)
        }
    }
}

/** The same for a typed list (BaseQuickAdapter): row clicks within [interval] ms of the last one passed on are ignored. */
@JvmOverloads
fun <T : Any> com.chad.library.adapter4.BaseQuickAdapter<T, *>.setOnDebouncedItemClick(
    listener: com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<*>,
    interval: Long = 500L,
): com.chad.library.adapter4.BaseQuickAdapter<T, *> {
    var last = 0L
    @Suppress("UNCHECKED_CAST")
    val typed = listener as com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<T>
    return setOnItemClickListener { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            typed.onClick(adapter, view, position)
        }
    }
}
