package app.progress

import app.binding.apply.RoomGiftOverlay
import com.nw.nawa.voice.weight.CircleProgressView

/**
 * Follows a countdown ring. Kind 7: the room's combo button (a RoomGiftOverlay of the combo stub);
 * when its countdown reaches 0 the combo view hides.
 */
class ProgressChangeHandler(private val kind: Int, private val target: Any?) : CircleProgressView.OnChangeListener {
    override fun onChange(progress: Int) {
        when (kind) {
            7 -> if (progress <= 0) (target as RoomGiftOverlay).hideComboView()
        }
    }
}
