/*
 * Timer-thread task that recomputes a countdown's remaining time each period and posts a tick to
 * the owner's handler queue, stopping the owner once time runs out.
 */
package app.timer;

import app.handler.MainHandlerQueue;

import java.util.TimerTask;

/**
 * 倒计时定时器任务
 */
public final class CountdownTask extends TimerTask {

    public final CountdownTimer owner;
    public long startTime = -1;

    public CountdownTask(CountdownTimer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        CountdownTimer countdownTimer = owner;
        MainHandlerQueue handlerQueue = countdownTimer.handler;
        long time = startTime;
        if (time < 0) {
            final long currentTime = scheduledExecutionTime();
            final long period = countdownTimer.duration - countdownTimer.remaining;
            startTime = currentTime - period;
            TimerDispatchTask runnable = new TimerDispatchTask(this, 0);
            Runnable atFrontOfQueue = handlerQueue.enqueue(runnable);
            handlerQueue.handler.post(atFrontOfQueue);
            return;
        }

        // Uses the scheduled rather than the actual run time: for duration 10000 and a first run
        // at T, the run scheduled at T+3000 sets remaining to 7000.
        final long currentTime = scheduledExecutionTime();
        final long period = currentTime - time;
        countdownTimer.remaining = countdownTimer.duration - period;
        TimerDispatchTask runnable = new TimerDispatchTask(this, 1);
        Runnable atFrontOfQueue = handlerQueue.enqueue(runnable);
        handlerQueue.handler.post(atFrontOfQueue);
        // The tick above was created first, so it already holds this final value before stop
        // resets remaining.
        if (countdownTimer.remaining <= 0)
            countdownTimer.stop();
    }
}
