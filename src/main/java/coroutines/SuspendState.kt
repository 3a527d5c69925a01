package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** States of a continuation's intercepted slot: [RELEASED] once its interceptor let it go. */
internal object SuspendState {
    @JvmField
    val RELEASED: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext
            get() = error("This continuation is already complete")

        override fun resumeWith(result: Result<Any?>) {
            error("This continuation is already complete")
        }

        override fun toString(): String = "This continuation is already complete"
    }
}
