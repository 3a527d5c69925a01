/*
 * Adapts a one-argument callback that receives an Integer into a call that finishes the current
 * screen of the given room binding, and returns the unit value.
 */
package app.gift3;

import callback.ResultCallback;
import app.task.RoomViewBinding;
import app.util.pair.UnitValue;

public final class ActionCallback implements ResultCallback {
    public final int kind;
    public final RoomViewBinding binding;

    public ActionCallback(RoomViewBinding roomViewBinding, int i) {
        this.kind = i;
        this.binding = roomViewBinding;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ((Integer) obj).intValue();
        RoomViewBinding roomViewBinding = this.binding;
        // All three branches call finishCurrent, so kind does not change the outcome.
        switch (kind) {
            case 0:
                roomViewBinding.finishCurrent();
                return unitValue;
            case 1:
                roomViewBinding.finishCurrent();
                return unitValue;
            default:
                roomViewBinding.finishCurrent();
                return unitValue;
        }
    }
}
