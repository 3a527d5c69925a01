package y

import java.util.concurrent.Executor

/** The camera system of the app and the executor ([d]) its start-up runs on. */
@Suppress("ClassName")
class t_2(@JvmField val d: Executor) {
    /** When the last start-up began (elapsed real time, ms); 0 before the first. */
    @Volatile
    @JvmField
    var startedAt = 0L
}
