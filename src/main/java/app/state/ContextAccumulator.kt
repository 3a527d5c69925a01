package app.state

import kotlin.coroutines.CoroutineContext

/** The coroutine context elements gathered while folding a context. */
class ContextAccumulator(@JvmField val context: CoroutineContext) {
    @JvmField
    val elements = ArrayList<CoroutineContext.Element>()
}
