package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: once it is destroyed without having been started again,
 * the old instance is stopped through {@link ActivityRecreateHelper#queueOnStopIfNecessary}.
 */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated; set once the relaunch is under way. */
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int lifecycleHash;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.lifecycleHash = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (destroyed && !stopQueued && !started
                && ActivityRecreateHelper.queueOnStopIfNecessary(currentlyRecreatingToken, lifecycleHash, a)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
