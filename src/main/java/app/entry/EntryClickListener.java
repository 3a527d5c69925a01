package app.entry;

import app.support.DialogActionRunner;

import android.view.View;

/**
 * Mode 0 and any value above 2 call the listener lambdas; modes 1 and 2 run EntryAction through
 * DialogActionRunner.
 */
public final class EntryClickListener implements View.OnClickListener {

    public final int mode;
    public final RoomShareDialog owner;

    public EntryClickListener(RoomShareDialog roomShareDialog, int i) {
        mode = i;
        owner = roomShareDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RoomShareDialog.initListener$lambda$13(owner);
                return;
            }
            case 1: {
                RoomShareDialog dialog = owner;
                // Mode 1 passes 1 and mode 2 passes 0 to EntryAction.
                DialogActionRunner.run(dialog, new EntryAction(dialog, 1));
                return;
            }
            case 2: {
                RoomShareDialog dialog = owner;
                DialogActionRunner.run(dialog, new EntryAction(dialog, 0));
                return;
            }
            default: {
                RoomShareDialog.initListener$lambda$12(owner);
                return;
            }
        }
    }
}
