package app.action

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FighterDialogBinding
import app.crashlytics.process.CallbackDispatcher
import app.fighter.FighterBoxAdapter
import app.fighter.FighterSimplePrizeAdapter
import app.pag.FighterBoxHelper
import app.ui.base.BaseDragPopup
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.fighter.entity.FighterItemEntity

/**
 * The fighter game's bottom popup: the room's box levels (primaryList), and the prizes of the level
 * tapped (secondaryList). A tapped level is loaded through CallbackDispatcher's fighter kind.
 */
class FighterBottomDialog(context: Context) : BaseDragPopup<FighterDialogBinding>(context) {
    /** The kind of results the barrage shows. */
    var barrageType = 0
    /** The box level chosen (1-based); 0 until one is tapped. */
    var currentLevel = 0
    /** The chosen level's box (a FighterItemEntity); null until one has loaded. */
    var selectedFighter: Any? = null
    private var arrowAnimator: ValueAnimator? = null
    /** The detail panel, inflated from its stub on first use (ExpandToggleListener). */
    @JvmField var detailView: View? = null
    /** One row per box level (FighterEntity). */
    val levelAdapter = FighterBoxAdapter()
    /** The chosen level's prizes (FighterPrizeEntity). */
    val prizeAdapter = FighterSimplePrizeAdapter()

    override fun getImplLayoutId(): Int = R.layout.fighter_dialog

    override fun getViewBinding(): FighterDialogBinding = FighterDialogBinding.bind(popupImplView)

    override fun getLogTag(): String = "FighterBottomDialog"

    override fun setupDialog() {
        super.setupDialog()
        val b = mViewBinding ?: return
        b.primaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.primaryList.adapter = levelAdapter
        // GUESS: 20 is the kind of CallbackDispatcher.onItemClick's fighter branch (its last one).
        levelAdapter.setOnItemClickListener(CallbackDispatcher(20, this))
        b.secondaryList.layoutManager = LinearLayoutManager(context)
        b.secondaryList.adapter = prizeAdapter
        // The levels of the room's current plan (FighterResponseHandler keeps the last one).
        FighterBoxHelper.lastPlan?.boxList?.let { bindFighters(b, this, it) }
    }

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

        /** Scrolls the top list (primaryList) to its last row. */
        @JvmStatic
        fun scrollTopRewardsToEnd(binding: FighterDialogBinding, dialog: FighterBottomDialog) {
            val count = binding.primaryList.adapter?.itemCount ?: 0
            if (count > 0) binding.primaryList.smoothScrollToPosition(count - 1)
        }

        /** Shows the box levels (FighterEntity) in the popup's level list. */
        @JvmStatic
        fun bindFighters(binding: ViewBinding?, dialog: FighterBottomDialog, fighters: List<*>) {
            dialog.levelAdapter.submitList(fighters)
        }

        /** Makes the arrow over the lists bounce up and down until the popup closes. */
        @JvmStatic
        fun startArrowAnim(dialog: FighterBottomDialog) {
            val arrow: View = dialog.mViewBinding?.tvCountry ?: return
            dialog.arrowAnimator?.cancel()
            dialog.arrowAnimator = ObjectAnimator.ofFloat(arrow, View.TRANSLATION_Y, 0f, -8f * arrow.resources.displayMetrics.density).apply {
                duration = 600
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        /** The tapped level's box has loaded (ResultDispatcher 23): it is the chosen one and its prizes show. */
        @JvmStatic
        fun bindFighterItem(dialog: FighterBottomDialog, item: Any?) {
            dialog.selectedFighter = item
            dialog.prizeAdapter.submitList((item as FighterItemEntity?)?.prizeList.orEmpty())
        }

        /** After a level tap (task4.ActionRunnable 13, posted): the tapped level's row shows as the chosen one. */
        @JvmStatic
        fun onPanelReady(binding: FighterDialogBinding, dialog: FighterBottomDialog) {
            dialog.levelAdapter.selectedPosition = dialog.currentLevel - 1
            dialog.levelAdapter.notifyDataSetChanged()
        }
    }
}
