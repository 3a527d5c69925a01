/*
 * Wraps BasePool's acquire and release in synchronized blocks on one shared lock, so these calls
 * from different threads never interleave.
 */
package app.pool

import pools.BasePool

class SynchronizedPool(size: Int) : BasePool(size, 2) {

    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
