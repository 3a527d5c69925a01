package mainthread;

import app.async.scheduler.GiftAdapterHolder;

/** The main-thread scheduler. */
public final class MainScheduler {
    private static final GiftAdapterHolder MAIN = new GiftAdapterHolder();

    private MainScheduler() {
    }

    public static GiftAdapterHolder get() {
        return MAIN;
    }
}
