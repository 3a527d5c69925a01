package probe

import com.netease.yunxin.artemis.ArtemisTask.YXArtemisWebsocket
import java.util.concurrent.CountDownLatch

/**
 * Collects a web-socket probe's outcome for its task: the first report sets the task's code (0
 * when it succeeded) and raw data (the message and the stages passed), then releases the task's
 * latch; later reports are ignored.
 */
class ProbeBuilder(private val task: YXArtemisWebsocket, private val latch: CountDownLatch) {
    private var reported = false

    companion object {
        @JvmStatic
        fun report(builder: ProbeBuilder, code: Int, success: Boolean, message: String?, stages: List<String?>) {
            synchronized(builder) {
                if (builder.reported) return
                builder.reported = true
            }
            builder.task.mCode = if (success) 0 else code
            builder.task.rawData = "$message $stages"
            builder.latch.countDown()
        }
    }
}
