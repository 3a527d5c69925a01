// Stand-in for AndroidAutoSize (me.jessyan.autosize): scales each activity's display density so
// that the design width (or height) in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static volatile boolean initialized;

    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        if (initialized) return;
        synchronized (AutoSize.class) {
            if (initialized) return;
            AutoSizeConfig.getInstance().init(application);
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                    autoConvertDensityOfGlobal(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    autoConvertDensityOfGlobal(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
            initialized = true;
        }
    }

    /** Adapts the activity's density to the design width or height of the config. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) listener.onAdaptBefore(activity, activity);
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        float designSize = config.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        int screenSize = config.isBaseOnWidth() ? screen.widthPixels : screen.heightPixels;
        if (designSize > 0 && screenSize > 0) {
            float density = screenSize / designSize;
            float fontRatio = config.isExcludeFontScale() || config.getInitDensity() <= 0
                    ? 1f : config.getInitScaledDensity() / config.getInitDensity();
            screen.density = density;
            screen.densityDpi = (int) (density * 160);
            screen.scaledDensity = density * fontRatio;
        }
        if (listener != null) listener.onAdaptAfter(activity, activity);
    }
}
