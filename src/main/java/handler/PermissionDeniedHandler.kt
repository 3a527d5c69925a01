package handler

import app.util.ToastUtils
import com.nw.nawa.voice.R

/**
 * Runs when a permission that an action needs is not granted (the system asks for it meanwhile).
 * Kind 19: the microphone for taking a seat in the room ([owner] the room page); the user is told
 * that the permission is needed.
 */
class PermissionDeniedHandler(@JvmField val kind: Int, @JvmField val owner: Any?) : Runnable {
    override fun run() {
        when (kind) {
            19 -> ToastUtils.show(R.string.room_permission_content)
        }
    }
}
