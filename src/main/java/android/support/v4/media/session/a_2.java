package android.support.v4.media.session;

import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.SVGACallback;

import java.util.concurrent.Executor;

/**
 * The callback of an SVGA play whose subclasses act when it finishes ({@link #a()}); pause, repeat
 * and step are ignored. Also the executors that futures' listeners run on.
 */
public abstract class a_2 implements SVGACallback {
    /** Runs when the play finishes. */
    public void a() {
    }

    @Override
    public final void onFinished() {
        a();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    private static Handler mainHandler;

    /** Runs each task at once on the calling thread. */
    public static Executor g() {
        return Runnable::run;
    }

    /** Runs each task on the main thread. */
    public static Executor m() {
        return task -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
                return;
            }
            synchronized (a_2.class) {
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(task);
        };
    }

    /**
     * A message's time as a list shows it: the hour and minute when it is from today, the date
     * otherwise (a time of 0, no message, gives an empty text).
     */
    public static String i(long time) {
        if (time <= 0L) return "";
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar then = java.util.Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean today = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR)
                && now.get(java.util.Calendar.DAY_OF_YEAR) == then.get(java.util.Calendar.DAY_OF_YEAR);
        return new java.text.SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(time));
    }
}
