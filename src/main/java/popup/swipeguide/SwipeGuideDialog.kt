package popup.swipeguide

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.binding.SwipeGuideBinding
import app.pag.PagLoader
import app.tracking.bindClick
import app.ui.base.BaseCenterPopup
import app.viewbinding.ViewBindingUtils
import org.libpag.PAGView

class SwipeGuideDialog @JvmOverloads constructor(
    context: Context,
) : BaseCenterPopup(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    override val logTag: String
        get() = "SwipeGuideDialog"

    override val implLayoutId: Int
        get() = R.layout.swipe_guide

    /**
     * Builds a new binding on every access and throws if the layout lacks pag_view.
     */
    override val viewBinding: SwipeGuideBinding
        get() {
            val rootView = popupImplView
            val pagView = ViewBindingUtils.findChildViewById(R.id.pag_view, rootView) as PAGView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.pag_view))
                )
            // The cast requires the root of swipe_guide to be a ConstraintLayout.
            return SwipeGuideBinding(rootView as ConstraintLayout, pagView)
        }

    override fun setupDialog() {
        super.setupDialog()
        (mViewBinding as SwipeGuideBinding?)?.let { binding ->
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
        (mViewBinding as SwipeGuideBinding?)?.pagView?.apply {
            stop()
            freeCache()
        }
        super.onDismissDialog()
    }
}
