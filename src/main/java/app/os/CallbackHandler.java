package app.os;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread. */
public final class CallbackHandler extends Handler {
    public CallbackHandler() {
        super(Looper.getMainLooper());
    }
}
