package app.task

import app.binding.apply.RoomGiftOverlay
import app.cache.SeenCache
import app.seen.SeenRepository

/**
 * A queued save. Kind 3 saves a [SeenCache]'s changed keys through its owner's repository (the
 * owner's root) under the owner's session name (its header), once per batch of changes.
 */
class QueuedRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val cache = target as SeenCache
                cache.pending.set(null)
                var copy: Map<String, String>? = null
                synchronized(cache) {
                    if (cache.reference.isMarked) {
                        val set = cache.reference.reference
                        if (set != null) copy = synchronized(set) { HashMap(set.entries) }
                        cache.reference.set(set, false)
                    }
                }
                val owner = cache.owner as RoomGiftOverlay
                copy?.let { (owner.root as SeenRepository).saveMap(owner.header as String, it, cache.flag) }
            }
            else -> throw IllegalStateException("QueuedRunnable kind $kind")
        }
    }
}
