/*
 * Handles the two buttons of RoomModeChangeDialog: action 0 only dismisses the dialog, and any
 * other action first runs the dialog's confirmAction, if one is set, and then dismisses it.
 */
package app.room.dialog;

import android.view.View;

public final class ModeDialogClickListener implements View.OnClickListener {
    public final int actionType;
    public final RoomModeChangeDialog owner;

    public ModeDialogClickListener(RoomModeChangeDialog roomModeChangeDialog, int i) {
        this.actionType = i;
        this.owner = roomModeChangeDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                RoomModeChangeDialog roomModeChangeDialog = this.owner;
                RoomActionRunnable roomActionRunnable = roomModeChangeDialog.confirmAction;
                // With no confirmAction set, confirming just closes the dialog.
                if (roomActionRunnable != null) {
                    roomActionRunnable.invoke();
                }
                roomModeChangeDialog.dismiss();
                return;
        }
    }
}
