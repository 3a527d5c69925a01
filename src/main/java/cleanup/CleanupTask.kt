package cleanup

import app.room.callback.RoomStateManager

/**
 * Clean-up work queued when the user leaves a room; [kind] picks it.
 * 20: forgets the left room's gift target (the selected seat member) and its level-hiding
 * settings, which the next room's state sets again.
 */
class CleanupTask(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> {
                RoomStateManager.selectedMember = null
                RoomStateManager.hideLevel = null
            }
            else -> throw IllegalArgumentException("CleanupTask kind $kind")
        }
    }
}
