/*
 * Builds HotHomeFragment's adapter (index 0) or a layout manager; the two-column grid also gets a
 * HomeSpanSizeLookup, so the fragment can decide how many columns each position spans.
 */
package app.home3

import androidx.recyclerview.widget.LinearLayoutManager
import app.home.adapter.HomeMultiTypeAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager

class HotHomeProvider(
    private val fragment: HotHomeFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                HomeMultiTypeAdapter(fragment, true)
            }

            1 -> LinearLayoutManager(fragment.context)
            else -> QuickGridLayoutManager(fragment.requireContext(), 2).apply {
                spanSizeLookup = HomeSpanSizeLookup(fragment)
            }
        }
    }
}
