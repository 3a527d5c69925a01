package app.cache

import app.seen.SeenSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The keys recorded for [owner], marked while they have changes not saved yet; [pending] holds the
 * one save task waiting to run. [flag] tells the internal set from the user's.
 */
class SeenCache(@JvmField val owner: Any, @JvmField val flag: Boolean) {
    @JvmField
    val reference = AtomicMarkableReference<SeenSet?>(SeenSet(), false)

    @JvmField
    val pending = AtomicReference<Any?>(null)

    val seenRef: AtomicMarkableReference<SeenSet?> get() = reference
    val pendingTask: AtomicReference<Any?> get() = pending
}
