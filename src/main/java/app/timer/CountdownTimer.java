/*
 * Countdown driven by a java.util.Timer that fires a CountdownTask every 1000 ms with no initial
 * delay; the task updates remaining and posts ticks through handler. start is ignored while a
 * timer exists or the state is running. stop cancels the timer, restores remaining to duration and
 * posts a runnable through the same queue.
 */
package app.timer;

import app.common.Logger2;

import ui.util.DispatchRunnable;

import app.handler.MainHandlerQueue;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时定时器(使用{@link java.util.Timer}实现)
 */
public final class CountdownTimer {

    public final long duration;
    public long remaining;
    public CountdownListener listener;

    public final MainHandlerQueue handler;
    /**
     * Starts at the cancelled value 3, so a new timer is not running until start.
     */
    public int state = 3;
    public Timer timer;

    private static final int STATUS_RUNNING = 1;
    private static final int STATUS_CANCEL = 3;

    public final boolean isRunning() {
        return state == STATUS_RUNNING;
    }

    public CountdownTimer(long duration) {
        this.duration = duration;
        remaining = duration;
        handler = new MainHandlerQueue();
    }

    public final void start() {
        if (timer != null || state == STATUS_RUNNING) {
            return;
        }
        timer = new Timer();
        TimerTask task = new CountdownTask(this);
        timer.scheduleAtFixedRate(task, 0, 1000);
        state = STATUS_RUNNING;
    }

    public final void stop() {
        if (timer == null)
            return;
        try {
            timer.cancel();
            timer.purge();
            timer = null;
        } catch (Exception exception) {
            Logger2.log(exception);
        }
        remaining = duration;
        state = STATUS_CANCEL;
        DispatchRunnable runnable = new DispatchRunnable(2, this);
        Runnable atFrontOfQueue = handler.enqueue(runnable);
        handler.handler.post(atFrontOfQueue);
    }
}
