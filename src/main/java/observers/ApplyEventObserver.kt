package observers

import androidx.lifecycle.Observer
import app.task.RoomViewBinding

/**
 * Follows the room events that change the apply-for-mic panel: kind 0 (the user's role changed)
 * shows or hides the panel, kind 1 (an application was removed) updates its count.
 */
class ApplyEventObserver<T>(private val owner: RoomViewBinding, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        if (kind == 0) owner.showApplyPanel() else owner.updateApplyCount()
    }
}
