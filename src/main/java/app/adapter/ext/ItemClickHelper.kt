package app.adapter.ext

import app.adapter.BaseBindingAdapter

/** Wiring of row and child-view clicks on the app's list adapters. */
object ItemClickHelper {

    /** Sends clicks on the child view [viewId] of every row to [listener]. */
    @JvmStatic
    fun addChildClickListener(adapter: BaseBindingAdapter, viewId: Int, listener: BaseBindingAdapter.OnItemChildClickListener) {
        adapter.addOnItemChildClickListener(viewId, listener)
    }

    /** The same for an adapter of the list library (BaseQuickAdapter), such as the room's seats. */
    @JvmStatic
    fun <T : Any> addChildClickListener(
        adapter: com.chad.library.adapter4.BaseQuickAdapter<T, *>, viewId: Int,
        listener: com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener<T>
    ) {
        adapter.addOnItemChildClickListener(viewId, listener)
    }

    /** Sends clicks on every row to [listener]. */
    @JvmStatic
    fun setOnItemClick(adapter: BaseBindingAdapter, listener: BaseBindingAdapter.OnItemClickListener) {
        adapter.setOnItemClickListener(listener)
    }
}
