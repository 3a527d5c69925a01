package app.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden platform members that recreating an activity on API 26 and 27 needs (there a plain
 * recreate() can leave the old activity unstopped): the activity's token and thread, the thread's
 * stop methods and its relaunch request. Each is null where the platform does not have it.
 */
public final class ActivityRecreateHelper {
    private ActivityRecreateHelper() {
    }

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The activity thread's class. */
    public static final Class<?> threadClass = findThreadClass();
    /** Activity.mMainThread: the activity's thread. */
    public static final Field threadField = findField("mMainThread");
    /** Activity.mToken: the activity's token. */
    public static final Field tokenField = findField("mToken");
    /** performStopActivity(token, saveState, reason). */
    public static final Method primaryHook = findMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    /** performStopActivity(token, saveState), the older form. */
    public static final Method fallbackHook = findMethod("performStopActivity", android.os.IBinder.class, boolean.class);
    /** requestRelaunchActivity(...), used on API 26 and 27 only. */
    public static final Method relaunchMethod = findRelaunchMethod();

    private static Class<?> findThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (threadClass == null) {
            return null;
        }
        try {
            Method method = threadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunchMethod() {
        if ((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || threadClass == null) {
            return null;
        }
        try {
            Method method = threadClass.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class,
                    java.util.List.class, java.util.List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class,
                    boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old activity of [token] through its thread when the platform left it unstopped;
     * true when a stop was posted.
     */
    public static boolean queueOnStopIfNecessary(Object token, int lifecycleHash, Activity activity) {
        try {
            Object currentToken = tokenField == null ? null : tokenField.get(activity);
            if (currentToken != token || activity.hashCode() != lifecycleHash) {
                return false;
            }
            Object thread = threadField == null ? null : threadField.get(activity);
            if (thread == null) {
                return false;
            }
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (primaryHook != null) {
                        primaryHook.invoke(thread, currentToken, false, "AppCompat recreation");
                    } else if (fallbackHook != null) {
                        fallbackHook.invoke(thread, currentToken, false);
                    }
                } catch (Throwable ignored) {
                    // The old activity stays as it is when the platform refuses.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
