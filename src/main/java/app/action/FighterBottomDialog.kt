package app.action

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FighterDialogBinding
import app.ui.listener.ListDialog
import com.nw.nawa.voice.R

/**
 * The fighter game's bottom popup: the list of fighters to back, the chosen level, and an arrow
 * that bounces to point at the choice.
 */
class FighterBottomDialog(context: Context) : ListDialog(context) {
    /** The kind of results the barrage shows. */
    var barrageType = 0
    /** The level (stake) chosen. */
    var currentLevel = 0
    /** The fighter chosen; null until one is tapped. */
    var selectedFighter: Any? = null
    private var arrowAnimator: ValueAnimator? = null
    /** The detail panel, inflated from its stub on first use (ExpandToggleListener). */
    @JvmField var detailView: View? = null

    override fun titleRes(): Int = R.string.s2_fighter

    override fun onDismissDialog() {
        arrowAnimator?.cancel()
        arrowAnimator = null
        super.onDismissDialog()
    }

    companion object {
        /** Scrolls the rewards list (secondaryList) to its last row. */
        @JvmStatic
        fun scrollRewardsToEnd(binding: FighterDialogBinding, dialog: FighterBottomDialog) {
            val count = binding.secondaryList.adapter?.itemCount ?: 0
            if (count > 0) binding.secondaryList.smoothScrollToPosition(count - 1)
        }

        /** Scrolls the top rewards list (primaryList) to its last row. */
        @JvmStatic
        fun scrollTopRewardsToEnd(binding: FighterDialogBinding, dialog: FighterBottomDialog) {
            val count = binding.primaryList.adapter?.itemCount ?: 0
            if (count > 0) binding.primaryList.smoothScrollToPosition(count - 1)
        }

        /** Shows the fighters in the popup's list. [binding] is the popup's content binding. */
        @JvmStatic
        fun bindFighters(binding: ViewBinding?, dialog: FighterBottomDialog, fighters: List<*>) {
            dialog.updateRecords(true, fighters, false)
        }

        /** Makes the arrow over the list bounce up and down until the popup closes. */
        @JvmStatic
        fun startArrowAnim(dialog: FighterBottomDialog) {
            val arrow: View = dialog.binding?.titleText ?: return
            dialog.arrowAnimator?.cancel()
            dialog.arrowAnimator = ObjectAnimator.ofFloat(arrow, View.TRANSLATION_Y, 0f, -8f * arrow.resources.displayMetrics.density).apply {
                duration = 600
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        /** Makes the tapped fighter the chosen one and redraws the list. */
        @JvmStatic
        fun bindFighterItem(dialog: FighterBottomDialog, item: Any?) {
            dialog.selectedFighter = item
            dialog.adapter.notifyDataSetChanged()
        }
    }
}
