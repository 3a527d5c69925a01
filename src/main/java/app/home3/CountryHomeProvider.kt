/*
 * Supplies the fragment's lazily built objects by index: 0 gives the adapter, 1 a linear layout
 * manager, and any other index a two-column grid manager.
 */
package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import app.home.adapter.HomeMultiTypeAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class CountryHomeProvider(
    private val fragment: CountryHomeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> HomeMultiTypeAdapter(fragment, false)
            1 -> LinearLayoutManager(fragment.context)
            else -> QuickGridLayoutManager(fragment.requireContext(), 2)
        }
    }
}
