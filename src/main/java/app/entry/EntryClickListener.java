package app.entry;

import app.room.share.RoomShareHelper;

import android.view.View;

/**
 * Mode 0 and any value above 2 share to friends and by picture; modes 1 and 2 ask for the room's
 * share data, which EntryAction shares through WhatsApp or copies.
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
                owner.shareByType2();
                return;
            }
            case 1: {
                RoomShareDialog dialog = owner;
                // Mode 1 passes 1 and mode 2 passes 0 to EntryAction.
                RoomShareHelper.requestRoomShareData(dialog, new EntryAction(dialog, 1));
                return;
            }
            case 2: {
                RoomShareDialog dialog = owner;
                RoomShareHelper.requestRoomShareData(dialog, new EntryAction(dialog, 0));
                return;
            }
            default: {
                owner.shareByType3();
                return;
            }
        }
    }
}
