package futures

import listenable.ResultFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Completes with [source]'s value, or with [fallback] when [source] fails or is not done within [millis] ms
 * (the timeout runs on [scheduler]).
 */
class TimeoutFuture(source: ResultFuture, scheduler: ScheduledExecutorService, millis: Long, fallback: Any?) : ResultFuture() {
    init {
        source.delegate.addListener(Executor { it.run() }, Runnable {
            complete(runCatching { source.delegate.get() }.getOrElse { fallback })
        })
        scheduler.schedule(Runnable { complete(fallback) }, millis, TimeUnit.MILLISECONDS)
    }
}
