package app.owner

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** Remembers the screen that sent the last account request, without keeping it alive. */
object OwnerTracker {
    private var last: WeakReference<LifecycleOwner>? = null

    @JvmStatic
    fun track(owner: LifecycleOwner) {
        last = WeakReference(owner)
    }

    /** The screen of the last account request, while it still exists. */
    @JvmStatic
    fun current(): LifecycleOwner? = last?.get()
}
