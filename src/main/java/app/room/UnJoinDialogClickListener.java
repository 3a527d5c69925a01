/*
 * Click handler for UnJoinAndUnfollowDialog. It reports false for code 0 and true for any other
 * code to the dialog's confirmCallback, then dismisses the dialog.
 */
package app.room;

import android.view.View;

import app.room.background2.EventHandlerFunction;

public final class UnJoinDialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The dialog's confirmCallback is read on every click, so later changes to it take effect.
     */
    public final UnJoinAndUnfollowDialog df;

    public UnJoinDialogClickListener(UnJoinAndUnfollowDialog dialog, int i) {
        this.type = i;
        this.df = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.type;
        UnJoinAndUnfollowDialog df = this.df;
        switch (i) {
            case 0:
                // The callback runs before dismiss is called. A null callback is skipped, and the
                // dialog still closes.
                EventHandlerFunction eventHandlerFunction = df.confirmCallback;
                if (eventHandlerFunction != null) {
                    eventHandlerFunction.invoke(false);
                }
                df.dismiss();
                return;
            default:
                EventHandlerFunction eventHandlerFunction1 = df.confirmCallback;
                if (eventHandlerFunction1 != null) {
                    eventHandlerFunction1.invoke(true);
                }
                df.dismiss();
                return;
        }
    }
}
