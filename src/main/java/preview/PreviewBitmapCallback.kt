package preview

import android.graphics.Bitmap
import anim2.AnimPlayerHelper
import app.binding.CpPreviewBinding
import app.dialog.preview.CarTextReplacer
import app.dialog.preview.CpPreviewDialog
import app.topup.ResultDispatcher

/**
 * The second avatar of a CP preview has loaded (GiftUpdateLambda kind 1 loads it after the first,
 * [left]): both avatars and the names go to the animation, which plays the dialog's video (title);
 * the dialog closes when the play ends or fails. A picture that failed arrives as null. [kind] 3 is
 * the only kind made.
 */
class PreviewBitmapCallback(
    private val binding: CpPreviewBinding,
    private val dialog: CpPreviewDialog,
    private val left: Bitmap?,
    private val kind: Int,
) : (Bitmap?) -> Unit {
    override fun invoke(right: Bitmap?) {
        val anim = binding.anim
        anim.setFetchResource(CarTextReplacer(left, right, dialog, 0))
        AnimPlayerHelper.play(anim, dialog.title, 1, ResultDispatcher(10, dialog), 12)
    }
}
