/*
 * Steps through a char or int arithmetic progression and returns boxed values; kind decides
 * whether next yields a Char or an Int. hasNext is set at construction by comparing first and last
 * against the sign of step. Iteration ends only when next lands exactly on finalElement, so last
 * must be reachable from first in whole steps.
 */
package chars

class CharProgressionIterator : Iterator<Any> {
    private val kind: Int
    private val step: Int
    private val finalElement: Int
    private var hasNext: Boolean
    private var next: Int

    constructor(first: Char, last: Char, step: Int) {
        kind = 0
        this.step = step
        finalElement = last.toInt()
        // For example, 'a','c',1 gives true, while 'c','a',1 gives false and an empty iteration.
        hasNext = if (step > 0) first <= last else first >= last
        // An empty progression parks next at finalElement.
        next = if (hasNext) first.toInt() else finalElement
    }

    // Iterates over an int progression instead of chars
    constructor(first: Int, last: Int, step: Int) {
        kind = 1
        this.step = step
        finalElement = last
        hasNext = if (step > 0) first <= last else first >= last
        next = if (hasNext) first else finalElement
    }

    override fun hasNext(): Boolean = hasNext

    override fun next(): Any {
        return when (kind) {
            0 -> {
                val value = next
                // Trace for 'a'..'c' with step 2: 97 returns 'a' and next becomes 99; then 99
                // matches, returns 'c' and clears hasNext; a further call throws.
                if (value == finalElement) {
                    if (!hasNext) throw NoSuchElementException()
                    hasNext = false
                }
                else {
                    next += step
                }
                value.toChar()
            }
            else -> nextInt()
        }
    }

    fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
            return value
        }
        next += step
        return value
    }
}
