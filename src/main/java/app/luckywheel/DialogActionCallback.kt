package app.luckywheel

import app.binding.LuckyWheelTurntableBinding

/**
 * A result of the lucky wheel's turntable popup, by kind: 0, the spin request (playGame) went
 * through, so the popup closes and the wheel follows the room's events; 1, the background music
 * could not be downloaded, so the music button shows it off.
 */
class DialogActionCallback(
    private val dialog: LuckyWheelTurntableDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> (dialog.mViewBinding as LuckyWheelTurntableBinding?)?.musicButton?.isSelected = true
        }
    }
}
