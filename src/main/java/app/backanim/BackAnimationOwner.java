package app.backanim;

import android.window.OnBackInvokedCallback;

/**
 * The registrar for Android 14 and up: its callback also forwards the start, progress and cancel
 * of the back gesture, so the listener can animate it.
 */
public class BackAnimationOwner extends BackCallbackRegistrar {
    @Override
    public OnBackInvokedCallback createCallback(BackEventListener eventHandler) {
        return new BackAnimationCallbackAdapter(this, eventHandler);
    }
}
