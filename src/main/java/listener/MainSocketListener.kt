package listener

import app.common.Logger2
import app.socket.SocketListener
import com.nw.nawa.voice.business.main.MainActivity

/**
 * Follows the app socket's state changes for the main screen ([kind] 12): each state ("connect",
 * "disconnect", "connect_error") is logged with the screen's tag.
 */
class MainSocketListener(private val kind: Int, private val activity: MainActivity) : SocketListener {
    override fun call(vararg args: Any?) {
        Logger2.log(4, activity.getLogTag(), "socket ${args.firstOrNull()} (${args.size - 1} args)")
    }
}
