package app.room2

/**
 * The capture sessions of one camera ([s0.b]): [f] holds the sessions being created, in the order
 * they were opened, and changes only under the lock [c].
 */
class CaptureSessionRepository {
    @JvmField
    val c = Any()

    @JvmField
    val f: MutableSet<s0> = LinkedHashSet()

    /**
     * [session] has ended: every session opened before it is finished too (its surfaces let go, its
     * end told), since a camera never goes back to an older session.
     */
    fun h(session: s0) {
        val stale = synchronized(c) { f.takeWhile { it !== session } }
        for (old in stale) {
            synchronized(old.p) {
                old.q?.forEach { (it as A.W_2).b() }
                old.q?.clear()
            }
            old.u.i()
        }
    }
}
