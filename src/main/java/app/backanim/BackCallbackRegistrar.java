/*
 * Keeps at most one back callback registered with a view's dispatcher. registerCallback does
 * nothing while a callback is held, and unregisterCallback removes it and clears the field so a
 * later register can install a new one.
 */
package app.backanim;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.backnav.DelayedAction;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    /**
     * A null listener fails here with NullPointerException before it is wrapped in a DelayedAction
     * with code 3.
     */
    public OnBackInvokedCallback createCallback(final BackEventListener eventHandler) {
        Objects.requireNonNull(eventHandler);
        return new DelayedAction(3, eventHandler);
    }

    public void registerCallback(final BackEventListener eventHandler, View view, boolean highPriority) {
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // When the view reports no dispatcher, nothing is created and the field stays null, so a
        // later call can try again.
        if (dispatcher != null) {
            this.callback = createCallback(eventHandler);
            // highPriority picks overlay priority, so this callback is asked before callbacks at
            // default priority.
            dispatcher.registerOnBackInvokedCallback(
                    highPriority
                            ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
                            : OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this.callback);
        }
    }

    public void unregisterCallback(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }

        // The field is cleared only when a dispatcher was found. Otherwise the old reference
        // stays, and registerCallback keeps returning early.
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        this.callback = null;
    }
}
