/*
 * Applies visitor list events to the visitor screen. Refresh events replace the adapter's list and
 * load-more events append to it. Both finish the refresh layout's pending action and enable
 * load-more from hasMore. The constructor used fixes which event is expected, since both take the
 * same two arguments in swapped order.
 */
package app.list.events

import android.view.View
import androidx.lifecycle.Observer
import app.binding.FragmentVisitorBinding
import com.nw.nawa.voice.business.visitor.event.EventVisitorLoadMore
import com.nw.nawa.voice.business.visitor.event.EventVisitorRefresh
import app.session.UserSession

class VisitorEventObserver<T> : Observer<T> {
    val mode: Int
    val owner: VisitorFragment
    val binding: FragmentVisitorBinding

    // Observes load-more events.
    constructor(owner: VisitorFragment, binding: FragmentVisitorBinding) {
        mode = 1
        this.owner = owner
        this.binding = binding
    }

    // Observes refresh events.
    constructor(binding: FragmentVisitorBinding, owner: VisitorFragment) {
        mode = 0
        this.binding = binding
        this.owner = owner
    }

    override fun onChanged(t: T) {
        when (mode) {
            0 -> {
                t as EventVisitorRefresh
                binding.refreshLayout.apply {
                    finishRefresh()
                    setEnableLoadMore(t.hasMore)
                }
                owner.getAdapter().submitList(t.entity)
                // With more than ten visitors, the VIP tip is shown below level 3 and hidden
                // otherwise. With ten or fewer, its visibility is left as it was.
                if (t.entity.size > 10) {
                    // Returns when the owner's binding or its vipTip is null.
                    val view = (owner.binding as FragmentVisitorBinding?)?.vipTip ?: return
                    view.visibility = if (UserSession.getVipLevel() < 3) View.VISIBLE else View.GONE
                }
            }
            else -> {
                t as EventVisitorLoadMore
                // Empty pages are not added, but load-more is still finished below.
                if (t.entity.isNotEmpty()) {
                    owner.getAdapter().addAll(t.entity)
                }
                binding.refreshLayout.apply {
                    finishLoadMore()
                    setEnableLoadMore(t.hasMore)
                }
            }
        }
    }
}
