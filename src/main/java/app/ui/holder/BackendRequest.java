package app.ui.holder;

import android.content.Context;
import android.util.Log;

/** Loads a native library by name, logging what it does. */
public final class BackendRequest {
    private static final String TAG = "BackendRequest";

    /** As a request to the event collection server: its address, API key and JSON body. */
    public Object url;
    public Object apiKey;
    public Object body;

    /** Events handed on for the event collection server, in order. */
    public final java.util.List<Object> pending = new java.util.ArrayList<>();

    /** Queues [event] for the server ([attempt] counts from 1). */
    public void submit(Object event, int attempt, boolean force) {
        pending.add(event);
        log("event queued (attempt %d): %s", attempt, event);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /** Loads lib[name].so from the app's libraries. */
    public void loadLibrary(Context context, String name) {
        System.loadLibrary(name);
        log("%s was loaded normally!", name);
    }
}
