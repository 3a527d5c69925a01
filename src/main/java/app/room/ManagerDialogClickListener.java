/*
 * Handles the two buttons of ModifyManagerDialog. Code 0 dismisses the dialog. Any other code
 * submits the dialog's target uid and selected role through VoiceRoomManager.updateRoomManager,
 * with a ResultHandler bound to the dialog.
 */
package app.room;

import android.view.View;

import app.medal.ResultHandler;
import app.room.callback.VoiceRoomManager;

public final class ManagerDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ModifyManagerDialog df;

    public ManagerDialogClickListener(ModifyManagerDialog dialog, int i) {
        this.type = i;
        this.df = dialog;
    }

    @Override
    public final void onClick(View it) {
        int i = this.type;
        ModifyManagerDialog df = this.df;
        switch (i) {
            case 0:
                df.dismiss();
                return;
            default:
                // role is read at click time, so it reflects the last role row tapped.
                VoiceRoomManager.updateRoomManager(df, df.getTargetUid(), df.role, new ResultHandler(18, df));
                return;
        }
    }
}
