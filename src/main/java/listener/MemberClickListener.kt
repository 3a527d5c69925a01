package listener

import android.view.View
import app.adapter.BaseBindingAdapter
import app.room.ui.SelectionPanel
import seat.ui.SeatUIEntity

/**
 * Row taps of the gift board's member list, by kind. Kind 13 ([panel] is the board's
 * SelectionPanel): a tap toggles that member as a gift receiver and refreshes the "all" state.
 */
class MemberClickListener(@JvmField val kind: Int, @JvmField val panel: Any?) : BaseBindingAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            13 -> {
                val member = adapter.getItem(position) as SeatUIEntity? ?: return
                member.isSelect = !member.isSelect
                adapter.notifyItemChanged(position)
                (panel as SelectionPanel).refreshSelectState()
            }
            else -> throw IllegalStateException("MemberClickListener: unknown kind $kind")
        }
    }
}
