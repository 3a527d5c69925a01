/*
 * Turns a request result into toasts and apply-state updates. On success (code 200), kind 0 sets
 * the apply-mic flag false and any other kind sets it true, each with its own fixed toast, and
 * then the view's apply state is refreshed. raw1 must be an Int code and args3 a String message,
 * or the casts throw; args is never read.
 */
package app.async.task

import app.callback.CallbackInterface
import app.task.RoomViewBinding
import app.util2.show
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.R

class ResultToastCallback(
    private val mKind: Int,
    private val receiver: RoomViewBinding,
) : CallbackInterface {
    override fun invoke(raw1: Any?, args: Any?, args3: Any?) {
        val code = raw1 as Int
        val msg = args3 as String

        when (mKind) {
            // Code 200 clears the application and refreshes. Other codes show the message only when
            // it is non-empty.
            0 -> when {
                msg.isEmpty().not() && code != 200 -> msg.show()

                code == 200 -> {
                    R.string.base_msg_room_closed.show()
                    RoomStateManager.setApplyMicFlag(false)
                    receiver.updateApplyState()
                }
            }

            else -> when {
                // Here 200 is checked first, so a success shows only the fixed string even when
                // msg is non-empty.
                code == 200 -> {
                    R.string.base_user_lifted.show()
                    RoomStateManager.setApplyMicFlag(true)
                    receiver.updateApplyState()
                }

                msg.isEmpty().not() -> msg.show()
            }
        }
    }
}
