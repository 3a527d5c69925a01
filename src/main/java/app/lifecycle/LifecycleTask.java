package app.lifecycle;

import android.app.Application;

/**
 * Work posted around an activity's lifecycle. Kind 2 unregisters the lifecycle callbacks from the
 * application once an activity's recreation has been requested.
 */
public final class LifecycleTask implements Runnable {
    private final int kind;
    private final Application application;
    private final Application.ActivityLifecycleCallbacks callbacks;
    private final boolean flag;

    public LifecycleTask(int kind, Application application, Application.ActivityLifecycleCallbacks callbacks, boolean flag) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 2) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
