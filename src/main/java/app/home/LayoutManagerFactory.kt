/*
 * Lazy initializer for HomeTabFragment's cached layout managers: kind 0 builds a vertical
 * LinearLayoutManager, and any other kind a two-column QuickGridLayoutManager.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class LayoutManagerFactory(val fragment: HomeTabFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                LinearLayoutManager(fragment.context)
            }
            else -> {
                // requireContext throws if the fragment is not attached.
                QuickGridLayoutManager(fragment.requireContext(), 2)
            }
        }
    }
}
