package app.context

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** An executor and the coroutine dispatcher that runs work on it. */
class ExecutorHolder(val executor: Executor) {
    val dispatcher: CoroutineDispatcher by lazy { executor.asCoroutineDispatcher() }
}
