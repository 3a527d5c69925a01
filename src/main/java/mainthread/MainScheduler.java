package mainthread;

import app.async.scheduler.MainThreadScheduler;

/** The main-thread scheduler. */
public final class MainScheduler {
    private static final MainThreadScheduler MAIN = new MainThreadScheduler();

    private MainScheduler() {
    }

    public static MainThreadScheduler get() {
        return MAIN;
    }
}
