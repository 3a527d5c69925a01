package app.backnav

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.collection.CallbackStack

class BackDispatcher(val fallbackAction: Runnable) {
    val callbacks = CallbackStack()

    var activeCallback: BackCallback? = null

    // Platform callback (API 33+); it is registered with the dispatcher only while
    // at least one BackCallback is enabled
    var platformCallback: OnBackInvokedCallback? = null
    var dispatcher: OnBackInvokedDispatcher? = null
    var registered = false

    var hasEnabledCallbacks = false

    // Hands the back press to the active callback, else to the last enabled one,
    // else runs the fallback action
    fun dispatchBackPressed() {
        val active = activeCallback
        // Cleared before the handler runs, so a finished or cancelled gesture never routes a later
        // press to the same callback.
        activeCallback = null

        // Without an active callback, the most recently added enabled callback wins and disabled
        // ones are skipped.
        val target = active ?: callbacks.lastOrNull { it.isEnabled }
        if (target != null) {
            target.handleOnBackPressed()
        } else {
            fallbackAction.run()
        }
    }

    fun onBackCancelled() {
        val active = activeCallback
        activeCallback = null
        // This uses the same target rule as a back press, but with no enabled callback nothing
        // runs and there is no fallback.
        val target: BackCallback? = active ?: callbacks.findLast { it.isEnabled }
        target?.handleOnBackCancelled()
    }

    fun updateEnabledCallbacks() {
        val previousState = hasEnabledCallbacks
        val callbacks = callbacks
        val stateOnStack = callbacks.any { it.isEnabled }
        hasEnabledCallbacks = stateOnStack
        // This acts only when the any-enabled state flips, and only on API 33+, the only levels
        // where platformCallback is created.
        if (stateOnStack != previousState && Build.VERSION.SDK_INT >= 33) {
            updateOnBackInvokedCallback(stateOnStack = stateOnStack)
        }
    }


    fun updateOnBackInvokedCallback(stateOnStack: Boolean) {
        val dispatcher = dispatcher
        val callback = platformCallback
        // With no dispatcher set, registered stays false, so the next state flip tries again.
        if (dispatcher != null && callback != null) {
            // The registered flag keeps the two calls paired, so repeated calls with the same
            // state do nothing.
            if (stateOnStack && !registered) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
                registered = true
            } else if (!stateOnStack && registered) {
                dispatcher.unregisterOnBackInvokedCallback(callback)
                registered = false
            }
        }
    }

    /**
     * Adds a BackCallback tied to the lifecycle of the given [LifecycleOwner].
     *
     * Nothing is added when the lifecycle is already
     * [destroyed][Lifecycle.State.DESTROYED].
     */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: BackCallback) {
        val lifeCycle = owner.lifecycle
        val currentState = lifeCycle.currentState !== Lifecycle.State.DESTROYED

        // A destroyed lifecycle adds nothing and installs no change listener.
        if (!currentState) return
        onBackPressedCallback.addCancellable(
            LifecycleCancellable(
                this@BackDispatcher,
                lifeCycle,
                onBackPressedCallback,
            ),
        )

        // The state is recomputed before the listener is hooked, so an already enabled callback
        // counts at once.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }


    init {
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34+ also forwards progress and cancel, while API 33 only gets the final invoke.
            platformCallback = if (Build.VERSION.SDK_INT >= 34) {
                Api34Callback(
                    { backEvent -> activeCallback?.handleOnBackProgressed(backEvent) },
                    // the start of a back gesture picks the callback that receives its events
                    { _ -> activeCallback = callbacks.lastOrNull { it.isEnabled } },
                    { dispatchBackPressed() },
                    { onBackCancelled() },
                )
            } else {
                OnBackInvokedCallback {
                    dispatchBackPressed()
                }
            }
        }
    }
}
