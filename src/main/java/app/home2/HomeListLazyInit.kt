/*
 * Builds, by index, one of three list pieces for a HomeNewFragment: 0 gives its
 * HomeMultiTypeAdapter, 1 a LinearLayoutManager, and any other index a two-column
 * QuickGridLayoutManager.
 */
package app.home2

import androidx.recyclerview.widget.LinearLayoutManager
import callback.Callback
import app.home.adapter.HomeMultiTypeAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class HomeListLazyInit(
    val owner: HomeNewFragment,
    val index: Int
) : Callback {
    override fun invoke(): Any = when (index) {
        0 -> HomeMultiTypeAdapter(owner, false)
        1 -> LinearLayoutManager(owner.context)
        else -> QuickGridLayoutManager(owner.requireContext(), 2)
    }
}
