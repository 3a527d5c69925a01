package status

import com.jeremyliao.liveeventbus.LiveEventBus

/** The user's online state: [report] keeps it and tells those who watch "USER_OFFLINE". */
object StatusReporter {
    @Volatile
    @JvmStatic
    var offline = false
        private set

    @JvmStatic
    fun report(offline: Boolean) {
        this.offline = offline
        LiveEventBus.get<Boolean>("USER_OFFLINE").post(offline)
    }
}
