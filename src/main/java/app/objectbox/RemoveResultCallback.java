/*
 * Receives the outcome of an ObjectBox remove operation and runs an optional completion callback
 * on the main thread. The error, if any, is logged. Kinds 0 and 1 also log a result line tagged
 * remove or removeAll. The callback is wrapped in a NullSafeAction and posted through
 * MainThreadPoster, so a null completion callback is allowed for every kind.
 */
package app.objectbox;

import app.common.Logger2;
import app.util.MainThreadPoster;

import app.boxstore.ResultListener;

import androidx.core.view.W_2;

import app.json.AppDispatchers;
import app.util.pair.SafeLazy;

import callback.Callback;

public final class RemoveResultCallback implements ResultListener {
    public final int type;
    public final Callback callback;

    public RemoveResultCallback(Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override // ResultListener
    public final void onResult(Object obj, Throwable th) {
        switch (this.type) {
            case 0: {
                Void result = (Void) obj;
                // Kind 0 passes the throwable to the error logger even when it is null, then logs
                // the result line.
                Logger2.error(th);
                Logger2.log(3, "ObjectBox", "remove result=" + result + " , error=" + th);
                // Removal kinds map to wrapper kinds 0 to 1, 1 to 2 and others to 0; all three
                // wrapper kinds skip a null callback.
                NullSafeAction action = new NullSafeAction(this.callback, 1);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
            case 1: {
                Void result = (Void) obj;
                if (th != null) {
                    Logger2.error(th);
                }
                Logger2.log(3, "ObjectBox", "removeAll result=" + result + " , error=" + th);
                NullSafeAction action = new NullSafeAction(this.callback, 2);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
            default: {
                // The default kind logs no result line, only an error when one is present.
                Void result = (Void) obj;
                if (th != null) {
                    Logger2.error(th);
                }
                NullSafeAction action = new NullSafeAction(this.callback, 0);
                SafeLazy mainHandler = AppDispatchers.mainHandler;
                MainThreadPoster.post(new W_2(action, 2));
                return;
            }
        }
    }
}
