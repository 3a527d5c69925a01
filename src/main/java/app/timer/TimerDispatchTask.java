package app.timer;

/**
 * 分发倒计时进度回调
 */
public final class TimerDispatchTask implements Runnable {

    /**
     * Both kind values deliver the same onTick call.
     */
    public final int kind;
    public final CountdownTask owner;
    /** The time left when the tick was posted; stop may reset the timer before the tick runs. */
    public final long remaining;

    public TimerDispatchTask(CountdownTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.remaining = owner.owner.remaining;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CountdownTimer countdownTimer_ = owner.owner;
                CountdownListener listener_ = countdownTimer_.listener;
                // Remaining is the value taken when this was posted; a null listener skips
                // the call.
                if (listener_ != null) listener_.onTick(remaining);
                return;
            }
            default: {
                CountdownTimer countdownTimer2 = owner.owner;
                CountdownListener listener2 = countdownTimer2.listener;
                if (listener2 != null) listener2.onTick(remaining);
                return;
            }
        }
    }
}
