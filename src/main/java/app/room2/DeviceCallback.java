package app.room2;

/** Watches one camera ([callback]) and decides how a failed open is tried again. */
public final class DeviceCallback {
    /** Opens tried before a retry forces the camera open. */
    public static final int MAX_PLAIN_RETRIES = 3;

    public final MedalListCallback callback;

    public DeviceCallback(MedalListCallback callback) {
        this.callback = callback;
    }

    /** True once plain retries gave up, so the next open forces the camera. */
    public boolean shouldRetry() {
        return callback.reopenCount >= MAX_PLAIN_RETRIES;
    }
}
