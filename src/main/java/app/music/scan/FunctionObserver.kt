/*
 * Adapts a plain function into a LiveData Observer that also exposes the function through
 * FunctionAdapter. Its equality and hash both depend on the function, so two wrappers around equal
 * functions are treated as one observer.
 */
package app.music.scan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every change to the wrapped function; equality and hash code
 * follow the wrapped function.
 */
class FunctionObserver(
    val function: (Any?) -> Any?,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * Every kind returns the same wrapped function.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            1 -> function
            else -> function
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Compares against the other object's delegate rather than its class, so any Observer that is
     * also a FunctionAdapter wrapping an equal function matches.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes the function alone, consistent with equals.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
