package messaging

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

/**
 * Takes the messages that come back to a session client on the main thread. Kind 1: the session
 * lifecycle client (owner) logs each one; no session service answers here.
 */
class SessionMessageHandler(private val kind: Int, private val owner: Any?) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        when (kind) {
            1 -> Log.d("SessionLifecycleClient", "Received message ${msg.what} for $owner")
            else -> super.handleMessage(msg)
        }
    }
}
