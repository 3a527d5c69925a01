/*
 * Copies a collection's elements into an object array, in the manner of Java's Collection.toArray.
 * a returns a fresh Object array or the shared empty one. b fills the caller's array when it fits,
 * or else a new array of that array's component type. Both walk the iterator rather than trusting
 * size. A collection that shrinks during copying gives a trimmed array, and one that grows has its
 * buffer enlarged by about half each time, capped near Int.MAX_VALUE.
 */
package kotlin.jvm.internal

object j {
    /**
     * Shared zero-length result for empty collections, so callers get the same instance each time.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls(size = 0)

    @JvmStatic
    fun a(collection: Collection<*>?): Array<Any?> {
        var array: Array<Any?>
        var index: Int
        // A null collection throws NullPointerException here.
        var collectionSize: Int = collection!!.size
        if (collectionSize != 0) {
            val iterator: Iterator<*> = collection.iterator()
            // A nonzero size with an empty iterator also falls through to the shared empty array.
            if (iterator.hasNext()) {
                array = arrayOfNulls(size = collectionSize)
                index = 0
                while (true) {
                    val index2: Int = index + 1
                    array[index] = iterator.next()
                    if (index2 < array.size) {
                        if (!iterator.hasNext()) {
                            // The collection shrank while copying. For example, size 5 with only 3
                            // elements gives a copy of length 3.
                            return array.copyOf(newSize = index2)
                        }
                    } else if (iterator.hasNext()) {
                        // The collection grew while iterating: enlarge by about half
                        var newSize: Int = (index2 * 3 + 1).ushr(bitCount = 1)
                        // Guards against overflow. For index2 = 1,500,000,000, 3*index2+1 wraps to
                        // 205,032,705 and halves to 102,516,352, which is not larger. The size
                        // then jumps to Int.MAX_VALUE - 2, or an error is thrown once that limit
                        // is reached.
                        if (newSize <= index2) {
                            if (index2 >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        // Example: a full array of 4 grows to 13 ushr 1 = 6.
                        array = array.copyOf(newSize = newSize)
                    } else {
                        // The array is exactly full and no elements remain, so it is returned as
                        // is.
                        return array
                    }
                    index = index2
                }
            }
        }
        return a
    }

    @JvmStatic
    fun b(collection: Collection<*>?, array2: Array<Any?>?): Array<Any?> {
        var array: Array<Any?>
        var index: Int
        var array6: Array<Any?>
        // A null collection or a null array2 throws NullPointerException.
        var collectionSize: Int = collection!!.size
        if (collectionSize == 0) {
            if (array2!!.size > 0) {
                // An empty collection puts null in the first slot of the caller's array and
                // returns that same array.
                array2[0] = null
            }
            array6 = array2
        } else {
            val iterator: Iterator<*> = collection.iterator()
            if (iterator.hasNext()) {
                // New arrays take array2's runtime component type, so the result keeps the
                // caller's element type.
                array = if (collectionSize <= array2!!.size) array2 else java.lang.reflect.Array.newInstance(array2.javaClass.getComponentType(), collectionSize) as Array<Any?>
                index = 0
                while (true) {
                    val index2: Int = index + 1
                    array[index] = iterator.next()
                    if (index2 < array.size) {
                        if (!iterator.hasNext()) {
                            // Caller's array was large enough: terminate it with null
                            if (array === array2) {
                                array2[index2] = null
                                return array2
                            }
                            // A grown or newly made array is trimmed to the element count.
                            return array.copyOf(newSize = index2)
                        }
                    } else if (iterator.hasNext()) {
                        // The collection grew while iterating: enlarge by about half
                        var newSize: Int = (index2 * 3 + 1).ushr(bitCount = 1)
                        if (newSize <= index2) {
                            if (index2 >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newSize = Int.MAX_VALUE - 2
                        }
                        array = array.copyOf(newSize = newSize)
                    } else {
                        // An exactly full array is returned with no null marker, even when it is
                        // the caller's array.
                        return array
                    }
                    index = index2
                }
            } else {
                // A nonzero size but no elements gives the same result as the empty case.
                if (array2!!.size > 0) {
                    array2[0] = null
                }
                array6 = array2
            }
        }
        return array6
    }
}
