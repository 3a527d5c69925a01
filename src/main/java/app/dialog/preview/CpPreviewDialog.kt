/*
 * Centered popup holding one AnimView that closes on a single tap. CarTextReplacer reads its
 * leftText and rightText in mode 0, so those must be set before that replacer fetches text.
 * setupDialog loads avatarUrl as a circle-cropped bitmap and passes the result to AvatarReadyTask,
 * either through the Glide listener or directly as null.
 */
package app.dialog.preview

import android.graphics.Bitmap
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import app.binding.CpPreviewBinding
import app.cp.AvatarReadyTask
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.tracking.ViewUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.view.ViewFinder
import com.bumptech.glide.Glide
import com.tencent.qgame.animplayer.AnimView

class CpPreviewDialog(context: Context) :
    BaseCenterPopup<CpPreviewBinding>(context) {

    override fun getImplLayoutId() = R.layout.cp_preview
    override fun getLogTag() = "CpPreViewDialog"
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var title: String? = null
    var leftText: String? = null
    var rightText: String? = null
     var avatarUrl: String? = null
     var subtitle: String? = null

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            ViewUtils.onSingleClick(root) { dismiss() }
            // The same pixel size is used as the decode target in submit(sz, sz) and is also given
            // to AvatarReadyTask.
            val sz = ResourceUtils.dp2px(87f)
            val context = root.context
            val url = avatarUrl
            val avatarTask = AvatarReadyTask(sz, 1, this, this@CpPreviewDialog)
            if (context != null && !url.isNullOrEmpty()) {
                ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop()).load(url) as GlideRequestBuilder<Bitmap>)
                    .applyDefaultOptions().applyIconOptions().addListener(ImageLoadListener(avatarTask, 1)).submit(sz, sz)
                // Returning here stops the null fallback below from also running. AvatarReadyTask
                // then gets its value only from the Glide listener.
                return
            }
            avatarTask.invoke(null)
        }
    }


    override fun getViewBinding(): CpPreviewBinding {
        val view = popupImplView
        val anim = ViewFinder.findChildViewById(R.id.anim, view) as AnimView?
        if (anim == null) {
            val resourceName = view.resources.getResourceName(R.id.anim)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return CpPreviewBinding(view as ConstraintLayout, anim)
    }

    override fun onDismissDialog() {
        // The listener is cleared before stopPlay, so stopping cannot call back into the dismissed
        // popup.
        mViewBinding?.anim?.apply {
            setAnimListener(null)
            stopPlay()
        }
        super.onDismissDialog()
    }
}
