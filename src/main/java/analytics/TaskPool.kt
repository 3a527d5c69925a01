package analytics

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

/**
 * The HTTP client's pool of reusable connections, cleaned up by tasks on [runner]: okhttp's own
 * pool, keeping up to 5 idle connections for 5 minutes each.
 */
class TaskPool(runner: TaskRunner) {
    @JvmField
    val pool = RealConnectionPool(runner, 5, 5L, TimeUnit.MINUTES)
}
