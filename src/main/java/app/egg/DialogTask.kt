/*
 * Runs one deferred step on an egg dialog, picked by the mode fixed at construction. The steps are
 * refreshing the button background from the dialog's type, showing the result popup, or only
 * stopping the animation. The result step and the fallback step both clear the animation image and
 * set requesting back to false. That reset is what lets the dialog's click handlers act again.
 * Every mode returns without doing anything when the dialog has no view binding.
 */
package app.egg

import app.binding.EggDialogBinding
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.R

class DialogTask(
    private val dialog: EggDialog,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val binding = dialog.mViewBinding as EggDialogBinding? ?: return
                // Only types 1 and 2 change the background, and any other type leaves it as it
                // was.
                when (dialog.type) {
                    1 -> {
                        dialog.setButtonBackground(R.drawable.egg_dialog_button_gray)
                    }

                    2 -> {
                        dialog.setButtonBackground(R.drawable.egg_btn_aqua_bg)
                    }
                }
            }

            1 -> {
                val binding = dialog.mViewBinding as EggDialogBinding? ?: return
                val imageView = binding.animationImage
                val eggCount = dialog.selectedCount
                val eggStyle = dialog.type
                val activity = ResourceUtils.getTopActivity()!!
                // The result popup takes rewardKey from selectedCount and style from type as they
                // are when this step runs.
                val resultDialog = EggResultDialog(activity).apply {
                    rewardKey = eggCount
                    style = eggStyle
                }
                // 弹窗纵向偏移：屏幕高度减去弹窗区域和状态栏高度
                val offsetY = ResourceUtils.getScreenHeight() - ResourceUtils.dp2px(435.0f) - ResourceUtils.getStatusBarHeight()
                PopupHelper.showPopupAnimatedDefault(activity, resultDialog, ResourceUtils.dp2px(353.0f), ResourceUtils.dp2px(385.0f), offsetY, 1)
                imageView.setImageResource(0)
                imageView.clearAnimation()
                // requesting is cleared only after the popup is shown and the animation has been
                // stopped, so clicks resume with the image already reset.
                dialog.requesting = false
            }

            else -> {
                val binding = dialog.mViewBinding as EggDialogBinding? ?: return
                val imageView = binding.animationImage
                imageView.setImageResource(0)
                imageView.clearAnimation()
                dialog.requesting = false
            }
        }
    }
}
