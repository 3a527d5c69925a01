package pools

/**
 * A pool of at most [maxPoolSize] reusable instances; [kind] tells the subclasses apart. Not
 * thread safe itself.
 */
open class BasePool(maxPoolSize: Int, @JvmField val kind: Int) {
    private val pool: Array<Any?>
    private var poolSize = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    /** An instance from the pool, or null when it is empty. */
    open fun acquire(): Any? {
        if (poolSize > 0) {
            val lastPooledIndex = poolSize - 1
            val instance = pool[lastPooledIndex]
            pool[lastPooledIndex] = null
            poolSize--
            return instance
        }
        return null
    }

    /** Puts the instance back; false when the pool is full. */
    open fun release(instance: Any): Boolean {
        for (i in 0 until poolSize) {
            check(pool[i] !== instance) { "Already in the pool!" }
        }
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
            return true
        }
        return false
    }
}
