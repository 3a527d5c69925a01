package components;

import android.content.Context;

import app.heartbeat.HeartbeatStorage;

/** Makes the heartbeat storage of a key on first use and keeps it. */
public final class StorageProvider {
    private final Context context;
    private final String key;
    private volatile HeartbeatStorage storage;

    public StorageProvider(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public HeartbeatStorage get() {
        HeartbeatStorage result = storage;
        if (result == null) {
            synchronized (this) {
                result = storage;
                if (result == null) {
                    result = new HeartbeatStorage(context, key);
                    storage = result;
                }
            }
        }
        return result;
    }
}
