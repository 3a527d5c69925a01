/*
 * Shows an image in a full-screen popup that closes on tap. remoteUrl is always read in
 * setupDialog, and localUrl only when remoteUrl is empty, so those must be assigned first or the
 * lateinit read throws. An empty remoteUrl loads the local path through ImageLoader; otherwise the
 * remote URL goes to Glide, with ic_no_image as placeholder and error image, but only if
 * FileUtil.isValidUrl accepts it.
 */
package app.dialog.preview

import com.nw.nawa.voice.R
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IconBinding
import app.image.GlideRequestManager
import app.image.ImageLoader
import app.tracking.setClickListener
import app.ui.base.BaseCenterPopup
import app.util.FileUtil
import app.util.ResourceUtils
import app.view.ViewFinder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ImagePreviewDialog(context: Context) : BaseCenterPopup<IconBinding>(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var remoteUrl: String
    lateinit var localUrl: String

    override fun getViewBinding(): IconBinding {
        val rootView = popupImplView
        // A null lookup leads to a NullPointerException carrying the missing view's resource name.
        val icon = ViewFinder.findChildViewById(R.id.iv_icon_preview, rootView) as ImageView?
        if (icon == null) {
            val resourceName = rootView.resources.getResourceName(R.id.iv_icon_preview)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return IconBinding(rootView as ConstraintLayout, icon)
    }

    override fun getImplLayoutId() = R.layout.icon

    override fun getLogTag(): String = "ImgPreViewDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding ?: return
        binding.apply {
            root.setClickListener(action = this@ImagePreviewDialog::dismiss)
            icon?.apply {
                val screenWidth = ResourceUtils.getScreenWidth()
                val screenHeight = ResourceUtils.getScreenHeight()
                // The cast assumes ConstraintLayout params; the icon is then stretched to the full
                // screen size.
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.width = screenWidth
                lp.height = screenHeight
                layoutParams = lp

                // Because apply's lambda is inline, this return leaves setupDialog itself, so the
                // remote branch is skipped.
                if (remoteUrl.isEmpty()) {
                    ImageLoader.loadScaledImage(localUrl, this)
                    return
                }

                val url = remoteUrl
                // When the URL is rejected, Glide is never called, so the view gets neither the
                // image nor the placeholder.
                if (FileUtil.isValidUrl(url)) {
                    val options = RequestOptions().placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image)
                    (Glide.with(context) as GlideRequestManager).load(url).apply(options).into(this)
                }
            }
        }
    }
}
