package app.room2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera's open and close bookkeeping: its state (numbered as in DelayedAction), the last error
 * code, the requests still waiting and whether a configure-and-close run is going on.
 */
public final class MedalListCallback {
    public static final int STATE_INITIALIZED = 2;
    public static final int STATE_OPENING = 7;

    /** Reports the camera's current error to whoever watches it. */
    public static final class ErrorHandler {
        public Runnable onError;

        public void report() {
            if (onError != null) {
                onError.run();
            }
        }
    }

    public int state = STATE_INITIALIZED;
    public int errorCode;
    public boolean configAndCloseRunning;
    public boolean configAndClosePending;
    public final List<Object> pendingItems = new ArrayList<>();
    public final ErrorHandler errorHandler = new ErrorHandler();
    /** How often the camera was asked to open again since the last success. */
    public int reopenCount;

    public static String errorName(int errorCode) {
        switch (errorCode) {
            case 0: return "ERROR_NONE";
            case 1: return "ERROR_CAMERA_IN_USE";
            case 2: return "ERROR_MAX_CAMERAS_IN_USE";
            case 3: return "ERROR_CAMERA_DISABLED";
            case 4: return "ERROR_CAMERA_DEVICE";
            case 5: return "ERROR_CAMERA_SERVICE";
            default: return "UNKNOWN ERROR";
        }
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera", message, error);
    }

    /** Opens the camera again; [fromScheduledReopen] tells a timed retry from a direct one. */
    public void reopen(boolean fromScheduledReopen) {
        if (!fromScheduledReopen) {
            reopenCount = 0;
        }
        reopenCount++;
        errorCode = 0;
        state = STATE_OPENING;
    }

    /** Opens the camera again even though another client may hold it. */
    public void forceOpen(boolean fromScheduledReopen) {
        reopen(fromScheduledReopen);
    }

    /** The close is done: nothing waits any more and the camera is back to its first state. */
    public void finishClose() {
        pendingItems.clear();
        configAndCloseRunning = false;
        configAndClosePending = false;
        state = STATE_INITIALIZED;
    }
}
