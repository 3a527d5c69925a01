package app.components

import app.listener.NativeComponent
import app.listener.ProviderHandler

/**
 * A provider whose component arrives later: [delegate] stays EMPTY until one is handed in, and
 * [handler] is told once when it arrives.
 */
class DeferredProvider {
    @JvmField
    var delegate: Any? = EMPTY

    @JvmField
    var handler: ProviderHandler? = null

    companion object {
        /** The provider that gives nothing yet. */
        @JvmField
        val EMPTY: NativeComponent = NativeComponent { null }
    }
}
