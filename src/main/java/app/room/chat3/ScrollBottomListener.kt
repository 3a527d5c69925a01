/*
 * Shows the scroll-to-bottom button whenever the chat list can still scroll downward, rechecking
 * on every scroll-state change.
 */
package app.room.chat3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublicChatBinding

class ScrollBottomListener(
    val binding: PublicChatBinding,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        view: RecyclerView,
        newState: Int
    ) {
        binding.ivScrollBottom.visibility = if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
    }
}
