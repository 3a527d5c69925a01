package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/**
 * A coroutine lock and the owner that holds it; the lock itself is kotlinx's [Mutex]. A waiter's
 * release callback (dispatch.LambdaDispatcher kind 9) clears [owner] through [ownerUpdater] and
 * then unlocks.
 */
class CoroutineHandle : Mutex by Mutex() {
    @Volatile
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<CoroutineHandle, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineHandle::class.java, Any::class.java, "owner")
    }
}
