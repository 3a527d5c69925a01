package app.task

import android.view.View
import app.adapter.BaseBindingAdapter

/**
 * The row-click listener of a pick list (kind 1: the VIP send list of a dialog, kind 2: a gift tab
 * of the gift board): the tapped row becomes the single selected one and the rows whose selection
 * changed are redrawn. [owner] is the screen, [binding] its content.
 */
class ContactListDialog(
    @JvmField val owner: Any?,
    @JvmField val adapter: BaseBindingAdapter,
    @JvmField val binding: Any?,
    @JvmField val kind: Int
) : BaseBindingAdapter.OnItemClickListener {
    /** The selected row; -1 for none. */
    var selectedPosition = -1
        private set

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        if (position < 0 || position >= adapter.items.size || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
    }

    /** The item of the selected row; null for none. */
    fun selectedItem(): Any? = adapter.getItemOrNull(selectedPosition)
}
