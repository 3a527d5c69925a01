package app.activity;

/** Posted while an activity is recreated: kind 0 hands the activity's token to its callbacks. */
public final class RecreateTask implements Runnable {
    private final int kind;
    private final RecreateCallbacks callbacks;
    private final Object token;

    public RecreateTask(int kind, RecreateCallbacks callbacks, Object token) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callbacks.currentlyRecreatingToken = token;
        }
    }
}
