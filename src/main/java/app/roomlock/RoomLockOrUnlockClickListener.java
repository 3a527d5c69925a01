/*
 * Handles both buttons of RoomLockOrUnlockDialog. Kind 0 closes the dialog. Any other kind sends a
 * lock or unlock request through confirmCallback, choosing between them by the current room's lock
 * status.
 */
package app.roomlock;

import app.medal.ActionDispatcher;

import app.util.ToastUtils;

import android.view.View;

import com.nw.nawa.voice.business.room.entity.RoomInfoEntity;

import app.room.callback.RoomStateManager;

public final class RoomLockOrUnlockClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomLockOrUnlockDialog owner;

    public RoomLockOrUnlockClickListener(RoomLockOrUnlockDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: owner.dismiss(); return;
            default: {
                boolean z = false;
                RoomInfoEntity $this$roomPwd2UnLock$iv = RoomStateManager.roomInfo;
                // With no current room info, the room counts as unlocked.
                if ($this$roomPwd2UnLock$iv != null) z = $this$roomPwd2UnLock$iv.getLockStatus();
                RoomLockOrUnlockDialog this$ = owner;
                String value = null;
                // Locked room: there is no length check. The callback gets the stored room
                // password, or "" if there is none, together with FALSE, and the dialog always
                // closes.
                if (z) {
                    ActionDispatcher callback = this$.confirmCallback;
                    if (callback != null) {
                        RoomInfoEntity $this$roomPwd2UnLock$iv2 = RoomStateManager.roomInfo;
                        if ($this$roomPwd2UnLock$iv2 != null) value = $this$roomPwd2UnLock$iv2.getRoomPwd();
                        callback.invoke(value == null ? "" : value, Boolean.FALSE);
                    }
                    this$.dismiss();
                } else {
                    int len = this$.inputText.length();
                    // Unlocked room: the typed text must be 4 to 6 characters long. For example,
                    // "1234" passes and is sent with TRUE, while a 7-character entry shows a toast
                    // and keeps the dialog open.
                    if (4 <= len && len < 7) {
                        ActionDispatcher callback2 = this$.confirmCallback;
                        if (callback2 != null) {
                            callback2.invoke(this$.inputText, Boolean.TRUE);
                        }
                        this$.dismiss();
                        return;
                    }
                    ToastUtils.show(2131952491);
                }
                return;
            }
        }
    }
}
