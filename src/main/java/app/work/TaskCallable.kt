package app.work

import java.util.concurrent.Callable

/** Work that starts a task and returns it (an app.result.CompletionSignal). */
fun interface TaskCallable : Callable<Any?>
