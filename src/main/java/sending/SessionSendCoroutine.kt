package sending

import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import app.valnoto.history.CameraZoomHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a session client's messages in order (kind 8). The client's state is the bound service's
 * Messenger; while there is none, or a send fails, the message goes back to the client's queue.
 */
class SessionSendCoroutine(
    private val client: CameraZoomHelper,
    private val messages: List<Message>,
    private val previous: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 8) throw IllegalStateException("SessionSendCoroutine kind $kind")
        for (message in messages) {
            val service = client.state as Messenger?
            if (service == null) {
                client.enqueueMessage(message)
                continue
            }
            try {
                service.send(message)
            } catch (e: RemoteException) {
                Log.w("SessionLifecycleClient", "Unable to deliver message: ${message.what}", e)
                client.enqueueMessage(message)
            }
        }
    }
}
