/*
 * Shows a full-screen centred popup that previews a background, either as a looping PAG animation
 * or as a still image, and closes on any tap. Callers must set pagPath or imagePath before setup,
 * because setupDialog reads them once. The PAG path wins when both are set, and the popup
 * dismisses itself when neither is set. getViewBinding supplies the image and PAG views from the
 * popup's content view.
 */
package room

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogDalvoTecPreviewBinding
import app.image.ImageLoader
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import org.libpag.PAGFile
import org.libpag.PAGView

class DalvoTecPreviewDialog(context: Context) : BaseCenterPopup<DialogDalvoTecPreviewBinding>(context) {

    companion object{

        const val DEFAULT_FLAG = 0
    }

    override fun getImplLayoutId(): Int {
        return 2131558590
    }

    override fun getLogTag(): String = "DalvoTecPreviewDialog"

    /**
     * Both paths are read only in setupDialog, so later changes do not affect a popup that is
     * already set up.
     */
    var imagePath: String? = null
    var pagPath: String? = null

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            // The root takes the screen width and the display height. The height falls back to -1
            // (MATCH_PARENT) when no WindowManager is available.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ResourceUtils.getScreenWidth()
            val windowManager = ResourceUtils.getApp().getSystemService("window") as WindowManager?
            params.height = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                point.y
            }
            root.layoutParams = params
            ViewUtils.setClickListener(root, null, {
                //点击退出
                dismiss()
            }, 3)

            val pag = pagPath
            val image = imagePath

            if (!pag.isNullOrEmpty()) {
                // A repeat count of -1 loops the animation without end.
                pagBgView.setRepeatCount(-1)
                PAGFile.LoadAsync(pagPath) { file ->
                    pagBgView.post {
                        pagBgView.composition = file
                        pagBgView.play()
                    }
                }
            } else if (!image.isNullOrEmpty()) {
                ImageLoader.loadScaledImage(imagePath, imageBgView)
            } else {
                // With nothing to show, the popup closes straight away.
                dismiss()
            }
        }
    }

    override fun getViewBinding(): DialogDalvoTecPreviewBinding {
        val implView = popupImplView
        // id tracks the lookup in progress, so the exception names the first missing view.
        var id = 2131362337
        val imageBgView = ViewBindings.findChildViewById<ImageView>(implView, 2131362337)
        if (imageBgView != null) {
            id = 2131363101
            val pagBgView = ViewBindings.findChildViewById<PAGView>(implView, 2131363101)
            if (pagBgView != null) {
                return DialogDalvoTecPreviewBinding(implView as ConstraintLayout, imageBgView, pagBgView)
            }
        }
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
