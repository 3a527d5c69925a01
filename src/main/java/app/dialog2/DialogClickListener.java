/*
 * Handles the two buttons of RemoveRoleConfirmDialog: kind 0 only dismisses, while any other kind
 * runs the dialog's onConfirm task if one is set and then dismisses. onConfirm is read at click
 * time, so it may be assigned after the listener is made.
 */
package app.dialog2;

import app.room.socket.NamedTask;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final RemoveRoleConfirmDialog dialog;

    public DialogClickListener(RemoveRoleConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismissDialog();
                return;
            default:
                RemoveRoleConfirmDialog d = dialog;
                NamedTask task = d.onConfirm;
                if (task != null) {
                    task.invoke();
                }
                d.dismissDialog();
        }
    }
}
