/*
 * Click handler for the dialog's buttons: action 0 only dismisses, and any other value runs the
 * dialog's confirmAction, if set, and then dismisses. confirmAction is read at click time, so a
 * later change to the field takes effect.
 */
package app.common.dialog;

import callback.Callback;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog owner, int action) {
        this.action = action;
        this.dialog = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                Callback c = dialog.confirmAction;
                if (c != null) {
                    c.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
