/*
 * Click handler for LuckyWheelWinnerDialog: kind 0 dismisses, and any other kind opens a new
 * LuckyWheelTurntableDialog on the top activity, then dismisses the winner dialog.
 */
package app.luckywheel;

import host.HostActivity;
import app.report.ErrorReporter;
import app.event.dispatch.PopupHelper;

import android.view.View;

public final class WinnerClickListener implements View.OnClickListener {
    public final int actionType;
    public final LuckyWheelWinnerDialog dialog;

    public WinnerClickListener(LuckyWheelWinnerDialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                return;
            default:
                HostActivity iHost = ErrorReporter.getTopActivity();
                // Without a top activity no turntable is shown, yet the winner dialog still
                // closes.
                if (iHost != null) {
                    PopupHelper.showPopupWithOptions(
                            iHost,
                            new LuckyWheelTurntableDialog(iHost),
                            false,
                            false,
                            false,
                            60
                    );
                }
                dialog.dismiss();
                return;
        }
    }
}
