/*
 * Holds shared empty arrays and binary searches over the first `value` entries of a sorted int or
 * long array. A hit returns the index. A miss returns the bitwise complement of the insertion
 * point.
 */
package arrayutil

abstract class ArrayUtils {
    companion object {
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)
        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)
        @JvmField
        val EMPTY_LONGS: LongArray = LongArray(0)

        @JvmStatic
        fun binarySearchInts(value: Int, key: Int, sourceArray: IntArray): Int {
            var i = value - 1
            var mid = 0
            while (mid <= i) {
                // The unsigned shift halves the sum correctly even when `mid + i` overflows Int.
                val mid2 = (mid + i) ushr 1
                val value2 = sourceArray[mid2]
                if (value2 < key) {
                    mid = mid2 + 1
                } else {
                    if (value2 <= key) {
                        return mid2
                    }
                    i = mid2 - 1
                }
            }
            return mid.inv()
        }

        @JvmStatic
        fun binarySearchLongs(sourceArray: LongArray, key: Long, value: Int): Int {
            var i = value - 1
            var mid = 0
            while (mid <= i) {
                val mid2 = (mid + i) ushr 1
                val value2 = sourceArray[mid2]
                if (value2 < key) {
                    mid = mid2 + 1
                } else {
                    if (value2 <= key) {
                        return mid2
                    }
                    i = mid2 - 1
                }
            }
            return mid.inv()
        }
    }
}
