/*
 * Handles both buttons of the mall confirm popup. Action 0 only closes the dialog, while any other
 * action runs the dialog's confirm callback, when one is set, and then closes it.
 */
package app.popup2;

import android.view.View;

import callback.Callback;

public final class MallConfirmClickListener implements View.OnClickListener {

    public final int action;

    public final MallConfirmDialog dialog;

    public MallConfirmClickListener(MallConfirmDialog mallConfirmDialog, int i) {
        this.action = i;
        this.dialog = mallConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                MallConfirmDialog mallConfirmDialog = this.dialog;
                // The callback is read at click time, so assigning confirmAction after setup still
                // takes effect. A null callback just closes the dialog.
                Callback callback = mallConfirmDialog.confirmAction;
                if (callback != null) {
                    callback.invoke();
                }
                mallConfirmDialog.dismiss();
                return;
        }
    }
}
