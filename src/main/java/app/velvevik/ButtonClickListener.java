/*
 * Handles the two VelveVikDialog buttons. Action 0 only dismisses the dialog. Any other action
 * first passes the selected Ie and account beans to confirmAction, when one is set, and then
 * dismisses.
 */
package app.velvevik;

import app.medal.ActionDispatcher;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final VelveVikDialog dialog;

    public ButtonClickListener(VelveVikDialog velveVikDialog, int i) {
        this.action = i;
        this.dialog = velveVikDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                VelveVikDialog velveVikDialog = this.dialog;
                // Either selection may still be null if nothing was picked; it is passed on as it
                // is.
                ActionDispatcher confirmAction = velveVikDialog.confirmAction;
                if (confirmAction != null) {
                    confirmAction.invoke(velveVikDialog.selectedIe, velveVikDialog.selectedAccount);
                }
                velveVikDialog.dismiss();
                break;
        }
    }
}
