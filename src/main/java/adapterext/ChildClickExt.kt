package adapterext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/** Calls [listener] when the child view [id] of a row is clicked. */
fun <T : Any> BaseQuickAdapter<T, *>.addOnChildClick(id: Int, listener: (BaseQuickAdapter<T, *>, View, Int) -> Unit) {
    addOnItemChildClickListener(id) { adapter, view, position -> listener(adapter, view, position) }
}
