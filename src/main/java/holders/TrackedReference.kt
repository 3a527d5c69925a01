package holders

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/** A reference queued once its referent is collected; [action] is its clean-up. */
class TrackedReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val action: Runnable) :
    PhantomReference<Any>(referent, queue)
