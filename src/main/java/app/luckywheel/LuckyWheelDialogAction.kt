package app.luckywheel

/**
 * A follow-up of the lucky wheel popup, by kind: 0, the player confirmed joining, so the join
 * request is sent; 2, the background music could not be downloaded, so the music button shows it
 * off; 3, the game was closed, so the popup closes.
 */
class LuckyWheelDialogAction(private val dialog: LuckyWheelDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog.doJoinGame()
            2 -> dialog.mViewBinding?.ivMusic?.isSelected = true
            3 -> dialog.dismiss()
            else -> throw IllegalStateException("LuckyWheelDialogAction: unknown kind $kind")
        }
    }
}
