package continuations

import coroutines.BaseContinuation
import coroutines.InterceptableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Continuations that wrap a plain suspend lambda so that it can be started or resumed like a
 * compiled one: the Unconfined ones for an empty context, the Context ones for any other.
 */

/** Wraps a completion whose context is empty. */
class UnconfinedContinuation(completion: Continuation<Any?>) : BaseContinuation(completion) {
    init {
        require(completion.context === EmptyCoroutineContext) { "Unconfined continuation needs an empty context" }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** Wraps a completion with the given context. */
class ContextContinuation(completion: Continuation<Any?>, context: CoroutineContext) :
    InterceptableContinuation(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/**
 * Starts [block] with [receiver] on its first resume (label 0) and hands its result on at the
 * second (label 1); for an empty context.
 */
class UnconfinedCoroutine(
    private val block: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>,
    private val receiver: Any?
) : BaseContinuation(completion) {
    private var label = 0

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}

/** As [UnconfinedCoroutine], for a completion with the given context. */
class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : InterceptableContinuation(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
