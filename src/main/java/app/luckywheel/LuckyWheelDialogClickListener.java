/*
 * Click handler for LuckyWheelDialog views, picked by actionType; kind 1 just dismisses the
 * dialog.
 */
package app.luckywheel;

import app.common.dialog.ConfirmDialog;
import app.dialog.DialogUtils;
import app.util.ResourceUtils;

import android.view.View;

public final class LuckyWheelDialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final LuckyWheelDialog dialog;

    public LuckyWheelDialogClickListener(LuckyWheelDialog luckyWheelDialog, int i) {
        this.actionType = i;
        this.dialog = luckyWheelDialog;
    }

    @Override
    public final void onClick(View view) {
        LuckyWheelDialog dialog = this.dialog;
        switch (this.actionType) {
            // Shows a confirmation first; confirming runs LuckyWheelDialogAction action 1, which calls
            // closeGame.
            case 0:
                int gravity = ConfirmDialog.DEFAULT_GRAVITY;
                // The message text comes from a string resource; only the confirm action and the
                // value 61 are passed besides it, the rest are null.
                DialogUtils.showConfirm(
                        null,
                        ResourceUtils.getString(2131952219, null),
                        null,
                        null,
                        new LuckyWheelDialogAction(dialog, 1),
                        61
                );
                break;
            case 1:
                dialog.dismiss();
                break;
            // Every actionType other than 0 and 1 goes to onCenterButtonClick.
            default:
                LuckyWheelDialog.onCenterButtonClick(dialog);
                break;
        }
    }
}
