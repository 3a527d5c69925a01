/*
 * Displays a full-screen popup for a newly earned medal over a background animation.
 * getViewBinding resolves the required views or throws an exception naming the first missing one.
 * setupDialog sizes the root to the screen, starts the animation, wires the close control and
 * copies newMedal's picture, name and points into the views.
 */
package app.medal2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.ui.base.BaseCenterPopup
import app.binding.MedalUpgradeDialogBinding
import app.image.ImageLoader
import app.svga.SvgaHelper
import app.text.NumberTextUtils
import app.util.ResourceUtils
import com.noober.background.view.BLTextView
import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity
import com.opensource.svgaplayer.SVGAImageView
import app.view.ViewFinder
import app.tracking.ViewUtils

@SuppressLint("ViewConstructor")
class MedalUpgradeDialog(
    context: Context
): BaseCenterPopup<MedalUpgradeDialogBinding>(context) {

    companion object {
        @JvmField
        val initialValue: Int = 0
    }

    /**
     * Must be assigned before setupDialog runs; if it is still null, the name, hint and image keep
     * what the layout defines.
     */
    var newMedal: NewMedalGetEntity? = null

    override fun getImplLayoutId(): Int {
        return 2131558571
    }

    override fun getLogTag(): String {
        return "MedalUpgradeDialog"
    }

    override fun getViewBinding(): MedalUpgradeDialogBinding {
        val popupImplView = getPopupImplView()
        // As in the lookups below, id tracks the view being resolved, so the thrown message names
        // the first one missing.
        var id = 2131362552
        // Every required view must be present; otherwise report the first missing id
        run {
            val ivEmptyPic = ViewFinder.findChildViewById(id, popupImplView) as ImageView? ?: return@run
            id = 2131363372
            val ivAnimBg = ViewFinder.findChildViewById(id, popupImplView) as SVGAImageView? ?: return@run
            id = 2131363627
            val tvMedalName = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363629
            val tvMedalHint = ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            id = 2131363679
            val civCloseDialog = ViewFinder.findChildViewById(id, popupImplView) as BLTextView? ?: return@run
            id = 2131363792
            // Checked for presence only; it is not passed to the binding.
            ViewFinder.findChildViewById(id, popupImplView) as TextView? ?: return@run
            return MedalUpgradeDialogBinding(
                popupImplView as ConstraintLayout,
                ivEmptyPic,
                ivAnimBg,
                tvMedalName,
                tvMedalHint,
                civCloseDialog
            )
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.run {
            root.run {
                updateLayoutParams {
                    // The root is stretched to the full screen size from ResourceUtils, overriding
                    // the layout's own size.
                    width = ResourceUtils.getScreenWidth()
                    height = ResourceUtils.getScreenHeight()
                }
            }
            SvgaHelper.loadUrl(ivAnimBg, "svga/medal_bg_light.svga")
            // The close control is a BLTextView, and a click on it dismisses the dialog.
            ViewUtils.setClickListener(civCloseDialog, null, { _: View -> dismiss() }, 3)
            newMedal?.run {
                ImageLoader.loadImage(picUrl, ivEmptyPic)
                tvMedalName.text = medalName.toString()
                // The points are passed to NumberTextUtils with "+" as the prefix to form the
                // hint.
                NumberTextUtils.setPrefixedText(integral, tvMedalHint, "+")
            }
        }
    }
}
