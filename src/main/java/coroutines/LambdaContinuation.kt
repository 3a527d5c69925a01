/*
 * Base for a suspend lambda that is also a function of the given arity; toString renders it as a
 * lambda when completion is null and as a continuation otherwise.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class LambdaContinuation(
    override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptableContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
