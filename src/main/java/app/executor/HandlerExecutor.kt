/*
 * Adapts an Android Handler to the Executor interface, so each command runs on that handler's
 * looper thread.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * 将 [Runnable] 投递到指定 [Handler]；[mode] 为 1 时投递失败会抛出 [RejectedExecutionException]。
 */
class HandlerExecutor(val handler: Handler, val mode: Int) : Executor {

    /**
     * The no-argument form posts to the main looper in mode 0, where a false result from post is
     * ignored.
     */
    constructor() : this(Handler(Looper.getMainLooper()), 0)

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> handler.post(command)
            1 -> {
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
            else -> handler.post(command)
        }
    }
}
