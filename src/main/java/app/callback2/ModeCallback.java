/*
 * Callback that casts its argument to Integer, so a non-Integer throws ClassCastException and null
 * throws NullPointerException, then calls finishCurrent on the stored RoomViewBinding and returns
 * UnitValue.INSTANCE.
 */
package app.callback2;

import app.task.RoomViewBinding;

import callback.ResultCallback;

import app.util.pair.UnitValue;

public final class ModeCallback implements ResultCallback
{
    public final int type;
    public final RoomViewBinding target;

    public ModeCallback(RoomViewBinding target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public Object invoke(Object val) {
        int i = type;
        ((Integer)val).intValue();
        // Both branches call finishCurrent, so type has no effect on the outcome.
        switch (i) {
            case 0:
                target.finishCurrent();
                break;
            default:
                target.finishCurrent();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
