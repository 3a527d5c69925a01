/*
 * Shows the visitor screen's scroll-to-top button while the list scrolls down (positive dy), and
 * hides it on upward or zero scrolls.
 */
package app.list.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentVisitorBinding

class ScrollToTopListener(val binding: FragmentVisitorBinding): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val v = if (dy > 0) View.VISIBLE else View.GONE
        binding.ivSlideTop.visibility = v
    }
}
