/*
 * Callback that runs one of four actions on a LuckyWheelDialog, picked by actionType: 0 joins the
 * game, 1 closes it through the static closeGame, 2 only logs "No Music", and any other value
 * dismisses the dialog. invoke always returns UnitValue.INSTANCE. LuckyWheelDialogClickListener
 * passes kind 1 as its confirm action, and LuckyWheelJoinTipsDialog holds one of these as
 * onConfirm.
 */
package app.luckywheel;

import callback.Callback;
import app.util.pair.UnitValue;
import app.common.Logger2;

public final class LuckyWheelDialogAction implements Callback {
    public final int actionType;
    public final LuckyWheelDialog dialog;

    public LuckyWheelDialogAction(LuckyWheelDialog luckyWheelDialog, int i) {
        this.actionType = i;
        this.dialog = luckyWheelDialog;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;

        switch (this.actionType) {
            case 0:
                LuckyWheelDialog dialog = this.dialog;
                dialog.doJoinGame();
                break;

            case 1:
                LuckyWheelDialog.closeGame(this.dialog);
                break;

            case 2:
                Logger2.debug(this.dialog.getLogTag(), "No Music");
                break;

            default:
                this.dialog.dismiss();
                break;
        }

        return unit;
    }
}
