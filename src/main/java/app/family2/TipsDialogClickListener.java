/*
 * Handles the two buttons of FamilyOptMemberTipsDialog. Action 0 dismisses it, and any other
 * action runs the dialog's onConfirm, if set, and then dismisses.
 */
package app.family2;

import callback.Callback;

import android.view.View;

public final class TipsDialogClickListener implements View.OnClickListener {
    public final int action;
    public final FamilyOptMemberTipsDialog dialog;

    public TipsDialogClickListener(FamilyOptMemberTipsDialog familyOptMemberTipsDialog, int i) {
        this.action = i;
        this.dialog = familyOptMemberTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissPopup();
                return;
            default: {
                FamilyOptMemberTipsDialog confirmDialog = this.dialog;
                // onConfirm is read at click time, so a callback assigned after setup is still
                // used; it runs before dismissPopup is called.
                Callback method = confirmDialog.onConfirm;
                if (method != null) {
                    method.invoke();
                }
                confirmDialog.dismissPopup();
                return;
            }
        }
    }
}
