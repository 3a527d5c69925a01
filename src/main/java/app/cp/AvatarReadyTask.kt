package app.cp

import android.graphics.Bitmap
import anim2.AnimPlayerHelper
import app.binding.CpPreviewBinding
import app.dialog.preview.CarTextReplacer
import app.dialog.preview.CpPreviewDialog
import app.image.GlideRequestBuilder
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.topup.ResultDispatcher
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide

/**
 * Gathers the two avatars of a CP preview, then plays it. [kind] 1: called first with the left
 * avatar (the dialog's avatarUrl), it loads the right one (subtitle) as a [size] px circle; called
 * again with that, it hands both avatars and the two names to the animation and plays the
 * dialog's video (title). A picture that failed to load arrives as null and is left out; the
 * dialog closes when the play ends or fails.
 */
class AvatarReadyTask(
    private val size: Int,
    private val kind: Int,
    private val binding: CpPreviewBinding,
    private val dialog: CpPreviewDialog
) : (Bitmap?) -> Unit {
    private var leftAvatar: Bitmap? = null
    private var gotLeft = false

    override fun invoke(bitmap: Bitmap?) {
        if (!gotLeft) {
            gotLeft = true
            leftAvatar = bitmap
            val context = binding.root.context
            val url = dialog.subtitle
            if (context != null && !url.isNullOrEmpty()) {
                ((Glide.with(context) as GlideRequestManager).asBitmap().transform(CircleCrop()).load(url) as GlideRequestBuilder<Bitmap>)
                    .applyDefaultOptions().applyIconOptions().addListener(ImageLoadListener(this, 1)).submit(size, size)
            } else {
                invoke(null)
            }
            return
        }
        val anim = binding.anim
        anim.setFetchResource(CarTextReplacer(leftAvatar, bitmap, dialog, 0))
        AnimPlayerHelper.play(anim, dialog.title, 1, ResultDispatcher(10, dialog), 12)
    }
}
