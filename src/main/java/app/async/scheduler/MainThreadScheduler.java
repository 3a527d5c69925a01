package app.async.scheduler;

import android.os.Handler;
import android.os.Looper;

import disposable.Disposable;

/** Runs work on the main thread, through its looper. */
public final class MainThreadScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Posts [run] to the main thread; disposing the result removes it if it has not run yet. */
    public Disposable scheduleDirect(Runnable run) {
        handler.post(run);
        return () -> handler.removeCallbacks(run);
    }
}
