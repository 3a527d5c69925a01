package callback

import app.common.Logger2

/**
 * Runs when a permission the app asked for is not granted yet, picked by kind. Kind 19: the room
 * page asked for notifications; the room keeps working without them, so it is only logged.
 */
class PermissionCallback(@JvmField val kind: Int, @JvmField val owner: Any?) : Runnable {
    override fun run() {
        when (kind) {
            19 -> Logger2.log(4, "VoiceRoomF", "notification permission not granted")
        }
    }
}
