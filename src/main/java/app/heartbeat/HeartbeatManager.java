/*
 * Owns the StorageProvider built from the context and storage key, and runs the heartbeat work as
 * HeartbeatCallable jobs on the given executor: fetchHeartbeats runs the draining job and
 * submitHeartbeats the recording job. Neither job starts while the user is locked.
 */
package app.heartbeat;

import android.content.Context;
import android.os.UserManager;

import app.listener.NativeComponent;

import components.StorageProvider;

import java.util.Set;
import java.util.concurrent.Executor;

import tasks.CompletionSignal;

public final class HeartbeatManager implements HeartbeatSubmitter, HeartbeatFetcher {
    public final Context context;
    public final Executor executor;
    public final Set keys;
    public final NativeComponent sdkInfo;
    public final StorageProvider storage;

    public HeartbeatManager(Context context, String storageKey, Set set, NativeComponent nativeComponent, Executor executor) {
        StorageProvider storageProvider = new StorageProvider(context, storageKey);
        this.storage = storageProvider;
        this.keys = set;
        this.executor = executor;
        this.sdkInfo = nativeComponent;
        this.context = context;
    }

    public final CompletionSignal fetchHeartbeats() {
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            // While the user is locked nothing is read, and an empty string goes to c_2.j in place
            // of the encoded result.
            return com.bumptech.glide.c_2.j("");
        }
        return com.bumptech.glide.c_2.f(this.executor, new HeartbeatCallable(this, 0));
    }

    public final void submitHeartbeats() {
        // An empty key set skips recording, and the value from c_2.j is not kept.
        if (this.keys.size() <= 0) {
            com.bumptech.glide.c_2.j(null);
        } else if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            com.bumptech.glide.c_2.j(null);
        } else {
            com.bumptech.glide.c_2.f(this.executor, new HeartbeatCallable(this, 1));
        }
    }
}
