package app.task

import android.view.View
import app.adapter.BaseBindingAdapter
import app.binding.VipSendBinding
import app.dialogs.VipSendDialog
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/**
 * The row-click listener of a pick list (kind 1: the VIP send list of a dialog, kind 2: a gift tab
 * of the gift board): the tapped row becomes the single selected one and the rows whose selection
 * changed are redrawn. [owner] is the screen, [binding] its content.
 */
class ContactListDialog(
    first: Any?,
    second: Any?,
    @JvmField val binding: Any?,
    @JvmField val kind: Int
) : BaseBindingAdapter.OnItemClickListener {
    /** Kind 2 is handed the adapter first and the screen second; kind 1 the other way round. */
    @JvmField val owner: Any? = if (kind == 2) second else first

    @JvmField val adapter: BaseBindingAdapter = (if (kind == 2) first else second) as BaseBindingAdapter

    /** The selected row; -1 for none. */
    var selectedPosition = -1
        private set

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        if (position < 0 || position >= adapter.items.size) return
        if (kind == 2) {
            // The gift board keeps the selection on the gifts themselves.
            (owner as app.task2.GiftTabAdapter).selectGridGift(binding as app.binding.GiftItemHolder, position)
            return
        }
        if (position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        // The VIP send list: the rows draw the entities' isSelect, the dialog keeps the position
        // and Send (dimmed and off until now) turns on, so ResultDispatcher kind 1 finds the plan.
        adapter.items.forEachIndexed { i, item -> (item as ShopEntity).isSelect = i == position }
        (owner as VipSendDialog).selectPos = position
        (binding as VipSendBinding).sendButton.run { alpha = 1f; isClickable = true }
        if (previous >= 0) adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
    }

    /** The item of the selected row; null for none. */
    fun selectedItem(): Any? = adapter.getItemOrNull(selectedPosition)

    /** Redraws the list (ActionRunnable kind 27). */
    fun load() = adapter.notifyDataSetChanged()
}
