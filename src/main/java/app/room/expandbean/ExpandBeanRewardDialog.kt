package app.room.expandbean

import android.content.Context
import android.view.View
import app.adapter.BaseBindingAdapter
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/** The popup that lists the bean rewards page by page; a tapped prize becomes the selected one. */
class ExpandBeanRewardDialog(context: Context) : ListDialog(context) {
    /** The position of the selected prize; -1 for none. */
    var selectedPosition = -1

    override fun titleRes(): Int = R.string.s2_expand_bean_rewards

    companion object {
        /** Selects the tapped prize and redraws the rows whose selection changed. */
        @JvmStatic
        fun onPrizeItemClick(dialog: ExpandBeanRewardDialog, adapter: BaseBindingAdapter, view: View, position: Int) {
            val previous = dialog.selectedPosition
            dialog.selectedPosition = position
            if (previous >= 0) adapter.notifyItemChanged(previous)
            adapter.notifyItemChanged(position)
        }
    }
}
