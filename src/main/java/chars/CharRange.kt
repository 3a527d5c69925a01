/*
 * Defines a closed char range with step 1 whose equality and hash treat every empty range as the
 * same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {

    /**
     * An empty range of values of type Char.
     */
    public companion object {
        /**
         * The start above the end makes this range empty.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

    public override fun equals(other: Any?): Boolean {
        return other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)
    }

    public override fun hashCode(): Int {
        // Every empty range hashes to -1 to match equals; for example, 'a'..'c' gives 31*97+99 =
        // 3106.
        return if (first > last) -1 else (31 * first.toInt() + last.toInt())
    }

    public override fun toString(): String = "$first..$last"
}
