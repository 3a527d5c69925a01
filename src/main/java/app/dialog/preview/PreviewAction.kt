/*
 * Deferred action that starts a preview animation for one of three targets. Modes 0 and 1 serve
 * AgencyGiftPreviewDialog and CustomGiftPreviewDialog and act only when code is 40. They then
 * schedule a task on the dialog's timer 200 ms later, set the AnimView to one loop with center
 * crop and a listener, make it visible, and run PlayTask on AppDispatchers. The PAGView
 * constructor fixes mode 2, which loads the PAG file at path asynchronously and hands it to
 * BitmapLoadTask.
 */
package app.dialog.preview

import android.view.View
import app.anim.AnimListenerAdapter
import app.binding.AnimatedCardBinding
import app.binding.CustomGiftBinding
import app.chat.LambdaDispatcher
import app.loader.BitmapLoadTask
import app.play.PlayTask
import app.task.ActionRunnable
import app.task.SwitchTask
import app.json.AppDispatchers
import app.ui.base.BaseCenterPopup
import androidx.viewbinding.ViewBinding
import com.tencent.qgame.animplayer.util.ScaleType
import org.libpag.PAGFile
import org.libpag.PAGView

class PreviewAction : () -> Unit {
    private val mode: Int
    private val code: Int
    private val target: View
    private val extra: Any?
    private val path: String

    /**
     * mode picks the dialog type, and dialog and binding must be of the matching classes, or the
     * casts in invoke throw.
     */
    constructor(code: Int, dialog: BaseCenterPopup<*>, binding: ViewBinding, path: String, mode: Int) {
        this.mode = mode
        this.code = code
        this.target = dialog
        this.extra = binding
        this.path = path
    }

    constructor(adapter: PAGView, position: Int, path: String, listener: (Any?) -> Any?) {
        this.mode = 2
        this.target = adapter
        this.code = position
        this.path = path
        this.extra = listener
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val aGiftDialog = target as AgencyGiftPreviewDialog
                val bind = extra as AnimatedCardBinding
                if (code == 40) {
                    val timer = aGiftDialog.timer
                    val task = SwitchTask(18, bind, aGiftDialog)
                    // The task is posted on the dialog's own timer, so dismissing the dialog,
                    // which cancels that timer, also drops this pending task.
                    timer.postDelayed(task, 200L)
                    val animView = bind.animPrimary
                    val dispatcher = LambdaDispatcher(6, bind, aGiftDialog)
                    val targetPath = path
                    // Loop, scale type and listener are all set before PlayTask is queued, so
                    // playback starts with them already in place.
                    animView.setLoop(1)
                    animView.setScaleType(ScaleType.CENTER_CROP)
                    animView.setAnimListener(AnimListenerAdapter(dispatcher))
                    animView.visibility = View.VISIBLE
                    AppDispatchers.execute(PlayTask(15, animView, targetPath))
                }
            }

            1 -> {
                val cGiftDialog = target as CustomGiftPreviewDialog
                val bind = extra as CustomGiftBinding
                if (code == 40) {
                    val timer = cGiftDialog.timer
                    val task = ActionRunnable(19, bind)
                    timer.postDelayed(task, 200L)
                    val animView = bind.animView
                    val dispatcher = LambdaDispatcher(7, bind, cGiftDialog)
                    val targetPath = path
                    animView.setLoop(1)
                    animView.setScaleType(ScaleType.CENTER_CROP)
                    animView.setAnimListener(AnimListenerAdapter(dispatcher))
                    animView.visibility = View.VISIBLE
                    AppDispatchers.execute(PlayTask(15, animView, targetPath))
                }
            }

            else -> {
                val pagView = target as PAGView
                @Suppress("UNCHECKED_CAST")
                val cb = extra as (Any?) -> Any?
                PAGFile.LoadAsync(path, BitmapLoadTask(code, pagView, cb))
            }
        }
    }
}
