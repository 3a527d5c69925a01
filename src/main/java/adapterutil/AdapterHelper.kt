package adapterutil

import androidx.recyclerview.widget.RecyclerView

/** Watches a list adapter's changes. */
object AdapterHelper {
    /** [onChange] gets the adapter's item count after every change of its rows. */
    @JvmStatic
    fun observeChanges(adapter: RecyclerView.Adapter<*>, onChange: (Int) -> Unit) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onChange(adapter.itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChange(adapter.itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChange(adapter.itemCount)
        })
    }
}
