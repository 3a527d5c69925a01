/*
 * Shows the scroll-to-top button while the list scrolls downward, and hides it when dy is zero or
 * negative.
 */
package app.bill

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BillPageBinding

class ScrollTopListener(
    val binding: BillPageBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        binding.ivScrollTop.visibility = if (dy > 0) View.VISIBLE else View.GONE
    }
}
