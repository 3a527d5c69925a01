/*
 * Click handler for the join-tips dialog's buttons, picked by actionType: 0 only dismisses, while
 * any other value first runs the dialog's onConfirm action when one is set and then dismisses.
 */
package app.luckywheel;

import android.view.View;

public final class JoinTipsClickListener implements View.OnClickListener {
    public final LuckyWheelJoinTipsDialog dialog;
    public final int actionType;

    public JoinTipsClickListener(LuckyWheelJoinTipsDialog dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                break;
            default:
                LuckyWheelJoinTipsDialog dialog = this.dialog;
                // onConfirm is read at click time, so it can be assigned after the dialog is set
                // up; null means confirm just closes.
                LuckyWheelDialogAction callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
