/*
 * A centered popup that plays a PAG animation from the app assets and closes when its root view is
 * tapped. The binding is built by hand from the inflated layout, setup starts playback, and
 * dismissal stops the animation and frees its cache before the base class finishes closing.
 */
package popup.swipeguide

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import app.binding.SwipeGuideBinding
import pag.PagLoader
import app.tracking.bindClick
import app.ui.base.BaseCenterPopup
import org.libpag.PAGView
import app.view.ViewFinder

class SwipeGuideDialog @JvmOverloads constructor(
    context: Context,
) : BaseCenterPopup<SwipeGuideBinding>(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLogTag(): String = "SwipeGuideDialog"

    override fun getImplLayoutId(): Int = R.layout.swipe_guide

    override fun getViewBinding(): SwipeGuideBinding {
            val rootView = popupImplView
            // If the layout has no pag_view child, this throws and names the missing resource ID
            // instead of returning a partial binding.
            val pagView = ViewFinder.findChildViewById(R.id.pag_view, rootView) as PAGView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.pag_view))
                )
            return SwipeGuideBinding(rootView as ConstraintLayout, pagView)
    }

    override fun setupDialog() {
        super.setupDialog()
        // With no binding, neither the tap-to-close handler nor the animation is set up.
        mViewBinding?.let { binding ->
            binding.root.bindClick {
                dismiss()
            }
            PagLoader.load(
                binding.pagView,
                "assets://pag/swap_guide.pag"
            )
        }
    }

    override fun onDismissDialog() {
        // Stops playback and frees the animation cache before the base class handles the dismiss.
        mViewBinding?.pagView?.apply {
            stop()
            freeCache()
        }
        super.onDismissDialog()
    }
}
