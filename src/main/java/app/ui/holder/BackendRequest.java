package app.ui.holder;

import android.content.Context;
import android.util.Log;

/** Loads a native library by name, logging what it does. */
public final class BackendRequest {
    private static final String TAG = "BackendRequest";

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /** Loads lib[name].so from the app's libraries. */
    public void loadLibrary(Context context, String name) {
        System.loadLibrary(name);
        log("%s was loaded normally!", name);
    }
}
