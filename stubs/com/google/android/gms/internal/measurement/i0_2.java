// Stand-in for the Firebase/Google Play measurement service (com.google.android.gms measurement):
// no service is bound on this device, so calls queue on one worker thread and only keep local
// state (collection enabled, registered event listeners).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i0_2 {
    /** Log tag. */
    public final String a = "FA";
    /** Registered listeners, each paired with its interceptor. */
    public final List<Object> e = new ArrayList<>();
    /** The bound measurement service; none in this build. */
    public final Service h = null;

    /** A bound measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(h0_2 interceptor) throws android.os.RemoteException;
    }
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "measurement-worker");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean collectionEnabled = true;
    private final List<h0_2> interceptors = new ArrayList<>();

    /** Queues a call on the measurement worker. */
    public void b(Runnable runnable) {
        worker.execute(runnable);
    }

    public void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    public void registerInterceptor(h0_2 interceptor) {
        synchronized (interceptors) {
            interceptors.add(interceptor);
        }
    }

    public List<h0_2> interceptors() {
        synchronized (interceptors) {
            return new ArrayList<>(interceptors);
        }
    }
}
