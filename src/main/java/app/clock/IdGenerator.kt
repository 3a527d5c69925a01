package app.clock

import java.util.concurrent.atomic.AtomicLong

/** Hands out increasing ids, starting from the time it was made; [kind] names what they are for. */
class IdGenerator(@JvmField val kind: Int) {
    private val next = AtomicLong(System.currentTimeMillis())

    fun nextId(): Long = next.incrementAndGet()
}
