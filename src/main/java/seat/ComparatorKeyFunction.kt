package seat

import java.util.function.ToIntFunction

/** The integer sort key of a seat view, as the given function computes it. */
class ComparatorKeyFunction(private val key: (Any?) -> Any?) : ToIntFunction<Any?> {
    override fun applyAsInt(value: Any?): Int = key(value) as Int
}
