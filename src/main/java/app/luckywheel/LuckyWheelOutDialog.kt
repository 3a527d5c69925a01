/*
 * Shows a full-screen popup when the player is out of the wheel game. It plays an animation and
 * loads an image and a text from fields that must be set before the popup is shown. When music is
 * enabled it also starts a sound effect. A main-thread handler closes the popup after three
 * seconds. Closing it stops the sound effect with the same id it was started with.
 */
package app.luckywheel

import app.agora.AgoraManager
import app.agora.AudioEffectTask
import app.binding.LuckyWheelOutBinding
import app.handler.MainHandlerQueue
import app.image.loadCornerImage
import app.json.AppDispatchers
import app.room.level.ActionTask
import app.svga.loadAnimation
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import host.HostActivity

/**
 * 描述：幸运转盘出局弹窗
 **/
class LuckyWheelOutDialog(hostActivity: HostActivity) : BaseCenterPopup<LuckyWheelOutBinding>(hostActivity) {

    var callback: ActionTask? = null
    var imageUrl: String? = null
    var displayText: String? = null
    val handler = MainHandlerQueue()
    /**
     * Kept as a field so the same Runnable can be cancelled before it is posted again.
     */
    val dismissTask = Runnable {
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.lucky_wheel_out

    override fun getViewBinding(): LuckyWheelOutBinding {
        return LuckyWheelOutBinding.bind(popupImplView)
    }

    override fun getLogTag(): String = "LuckyWheelOutDialog"

    override fun setupDialog() {
        super.setupDialog()
        // Stretches the root view to the full screen size.
        mViewBinding?.root?.apply {
            layoutParams = layoutParams.apply {
                width = ResourceUtils.getScreenWidth()
                height = ResourceUtils.getScreenHeight()
            }
        }
        mViewBinding?.apply {
            svgaView.loadAnimation("https://cdn.app.example/assert/svga/lucky_wheel_cry.svga")
            if (AppConfig.isMusicPlaying()) {
                AgoraManager.startRecording(100092, 0, "/assets/mp3/cry.mp3")
            }
            loadCornerImage(imageUrl, background, placeholder = R.color.color_p17)
            // A null displayText shows as the text "null", because toString on a null value gives
            // that.
            displayTextView.text = displayText.toString()

            // Cancelling first keeps a repeated setup from stacking several close timers.
            handler.cancel(dismissTask)
            handler.postDelayed(dismissTask, 3000L)
        }
    }

    override fun onDismissDialog() {
        // Stops effect 100092, the one setupDialog starts, even when music was off and it never
        // started.
        AppDispatchers.execute(AudioEffectTask(100092, 0))
        super.onDismissDialog()
    }

}
