/*
 * Callback run on a LuckyWheelTurntableDialog, picked by actionType: 0 turns off resuming music
 * and then dismisses the dialog, any other value only logs "No Music". invoke always returns
 * UnitValue.INSTANCE.
 */
package app.luckywheel;

import callback.Callback;
import app.util.pair.UnitValue;
import app.common.Logger2;

public final class TurntableCallback implements Callback {
    public final int actionType;
    public final LuckyWheelTurntableDialog dialog;

    public TurntableCallback(LuckyWheelTurntableDialog luckyWheelTurntableDialog, int i) {
        this.actionType = i;
        this.dialog = luckyWheelTurntableDialog;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.actionType) {
            case 0:
                LuckyWheelTurntableDialog luckyWheelTurntableDialog = this.dialog;
                // The flag is cleared before dismiss, so the dismissal already sees music should
                // not resume.
                luckyWheelTurntableDialog.setResumeMusic(false);
                luckyWheelTurntableDialog.dismiss();
                break;
            default:
                Logger2.debug(this.dialog.getLogTag(), "No Music");
                break;
        }
        return unit;
    }
}
