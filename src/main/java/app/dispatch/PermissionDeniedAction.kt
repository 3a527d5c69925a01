package app.dispatch

import app.util.ToastUtils
import com.nw.nawa.voice.R

/**
 * What runs when a permission is refused, by kind:
 * 19: the chat screens tell the user that the permission is needed (owner: the screen).
 */
class PermissionDeniedAction(private val kind: Int, private val owner: Any?) : (Any?) -> Any? {
    override fun invoke(denied: Any?): Any? {
        when (kind) {
            19 -> ToastUtils.show(R.string.room_permission_content)
        }
        return Unit
    }
}
