package app.adapter.ext

import app.adapter.BaseBindingAdapter

/** Wiring of row and child-view clicks on the app's list adapters. */
object ItemClickHelper {

    /** Sends clicks on the child view [viewId] of every row to [listener]. */
    @JvmStatic
    fun addChildClickListener(adapter: BaseBindingAdapter, viewId: Int, listener: BaseBindingAdapter.OnItemChildClickListener) {
        adapter.addOnItemChildClickListener(viewId, listener)
    }

}
