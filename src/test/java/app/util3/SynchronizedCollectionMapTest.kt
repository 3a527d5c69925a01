package app.util3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedCollectionMapTest {

    @Test
    fun putAllCopiesUnderTheMapLock() {
        val map = SynchronizedCollectionMap().apply { delegate = HashMap<Any, Any>() }
        var locked = false

        map.putAll(object : HashMap<String, List<Int>>(mapOf("a" to listOf(1))) {
            override val size: Int get() = super.size.also { locked = Thread.holdsLock(map) }
        })

        assertTrue(locked)
        assertEquals(listOf(1), map["a"])
    }
}
