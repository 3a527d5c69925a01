/*
 * Decides how many grid columns each adapter position spans for a QuickGridLayoutManager, reading
 * the manager's adapter by reflection. Adapters marked FullSpanAdapterType, and BaseBindingAdapter
 * view types reported as full span, take the whole spanCount. Inside a ConcatAdapter the global
 * position is first mapped to its wrapped adapter and local position. Everything else goes to
 * fallbackLookup, or spans 1 column when none is set.
 */
package app.ui.grid

import app.adapter.BaseBindingAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.fullspan.FullSpanAdapterType

/**
 * QuickGridLayoutManager 使用的 SpanSizeLookup
 * 整行条目占满全部列，其余交给 fallbackLookup（为空时占 1 列）
 */
class GridSpanSizeLookup(@JvmField val manager: QuickGridLayoutManager) :
    GridLayoutManager.SpanSizeLookup() {

    /**
     * The fallback is always given the global position, even for items inside a ConcatAdapter.
     */
    @JvmField
    var fallbackLookup: GridLayoutManager.SpanSizeLookup? = null
    override fun getSpanSize(position: Int): Int {
        val gridLayoutManager = manager
        // Before an adapter is attached every position spans 1 column.
        val adapter = ADAPTER_FIELD.get(gridLayoutManager) as RecyclerView.Adapter<*>? ?: return 1
        return if (adapter is ConcatAdapter) {
            // Maps a global position to the child adapter and its local position, e.g. with a
            // 2-item header adapter followed by a list, position 5 maps to the list adapter at
            // local 3.
            val wapped = (adapter as ConcatAdapter).getWrappedAdapterAndPosition(position)
            val wappedAdapter = wapped.first
            return when {
                wappedAdapter is FullSpanAdapterType -> {
                    gridLayoutManager.spanCount
                }

                wappedAdapter is BaseBindingAdapter -> {
                    // The view type is looked up with the local position, because the wrapped
                    // adapter only knows its own items.
                    val itemViewType = wappedAdapter.getItemViewType(wapped.second!!)
                    if (wappedAdapter.isFullSpanItem(itemViewType)) {
                        gridLayoutManager.spanCount
                    } else {
                        fallbackLookup?.getSpanSize(position) ?: 1
                    }
                }

                else -> {
                    fallbackLookup?.getSpanSize(position) ?: 1
                }
            }
        } else if (adapter is FullSpanAdapterType) {
            gridLayoutManager.spanCount
        } else if (adapter is BaseBindingAdapter) {
            val baseBindingAdapter = adapter
            val itemViewType = baseBindingAdapter.getItemViewType(position)
            if (baseBindingAdapter.isFullSpanItem(itemViewType)) {
                gridLayoutManager.spanCount
            } else {
                fallbackLookup?.getSpanSize(position) ?: 1
            }
        } else {
            fallbackLookup?.getSpanSize(position) ?: 1
        }
    }

    /**
     * The field is resolved once when the companion is first used, and a missing field throws
     * NoSuchFieldException at that point.
     */
    private companion object {
        /** QuickGridLayoutManager keeps its adapter in a private field and offers no getter. */
        val ADAPTER_FIELD = QuickGridLayoutManager::class.java.getDeclaredField("adapter").apply { isAccessible = true }
    }
}
