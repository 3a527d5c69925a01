package app.play

import app.dialog.preview.AgencyGiftPreviewDialog
import app.topup.ResultDispatcher
import anim2.AnimPlayTask
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

/**
 * Plays a downloaded animation file ([path]); [kind] says where. 2: in an agency gift preview
 * ([target] the dialog), once and cropped to fill, the dialog closing when it ends; 15: in the
 * animation view [target] as it is set up.
 */
class PlayTask(private val kind: Int, private val target: Any?, private val path: String) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val dialog = target as AgencyGiftPreviewDialog
                val binding = dialog.mViewBinding ?: return
                AnimPlayTask(binding.animPrimary, path, 1, ScaleType.CENTER_CROP, ResultDispatcher(9, dialog)).invoke()
            }
            else -> (target as AnimView).startPlay(File(path))
        }
    }
}
