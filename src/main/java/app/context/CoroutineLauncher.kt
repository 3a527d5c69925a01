package app.context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts coroutines for plain callers: a scope over a context, and a launch in it. */
object CoroutineLauncher {
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Launches [block] in [scope], adding [context] when given; [flags] is kept for the callers' form. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (CoroutineScope) -> Unit, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }
}
