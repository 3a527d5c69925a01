package websocket

import com.google.android.gms.internal.measurement.I1_2
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import probe.ProbeBuilder
import java.util.Date
import java.util.concurrent.CountDownLatch

/**
 * A web-socket probe's listener: an opened socket reports success, a failure reports its error;
 * each records its stage, releases [latch] and closes the probe ([context] i()).
 */
class ProbeSocketListener(
    private val context: I1_2,
    private val builder: ProbeBuilder,
    private val stages: MutableList<String?>,
    private val latch: CountDownLatch,
    private val target: ProbeTarget
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        stages.add("onOpen " + Date().time)
        ProbeBuilder.report(builder, 0, true, "connect success: $target", stages)
        latch.countDown()
        context.i()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        stages.add("onFailure " + Date().time)
        ProbeBuilder.report(builder, response?.code ?: -1, false, "connect failed: $target $t", stages)
        latch.countDown()
        context.i()
    }
}
