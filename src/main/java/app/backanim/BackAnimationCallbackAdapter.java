/*
 * Bridges the platform predictive-back callback to a BackEventListener and wraps each BackEvent in
 * a BackEventWrapper. Start, progress and cancel are forwarded only while the owner's callback
 * field is non-null, whereas invoke is always forwarded.
 */
package app.backanim;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import app.backnav.BackEventWrapper;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final BackEventListener handler;
    public final BackAnimationOwner owner;

    public BackAnimationCallbackAdapter(BackAnimationOwner owner, BackEventListener handler) {
        this.owner = owner;
        this.handler = handler;
    }

    public void onBackCancelled() {
        if (this.owner.callback != null) {
            this.handler.cancelBackProgress();
        }
    }

    /**
     * Unlike the other three methods there is no owner check, so the completed gesture reaches the
     * handler even when the owner's callback is null.
     */
    public void onBackInvoked() {
        this.handler.handleBackInvoked();
    }

    public void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.handler.updateBackProgress(new BackEventWrapper(backEvent));
        }
    }

    public void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.handler.startBackProgress(new BackEventWrapper(backEvent));
        }
    }
}
