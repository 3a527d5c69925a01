package schedulers;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public final class MainScheduler {
    private static volatile MainScheduler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MainScheduler() {
    }

    public static MainScheduler instance() {
        if (instance == null) {
            synchronized (MainScheduler.class) {
                if (instance == null) instance = new MainScheduler();
            }
        }
        return instance;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
