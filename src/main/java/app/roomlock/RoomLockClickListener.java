/*
 * Handles both buttons of RoomLockDialog. Kind 0 just closes the dialog. Any other kind passes the
 * dialog's inputText to its confirmCallback only when the text is 4 to 6 characters long, then
 * closes the dialog.
 */
package app.roomlock;

import app.util.ToastUtils;

import android.view.View;

import app.room.callback.RoomRetryCallback;

public final class RoomLockClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomLockDialog owner;

    public RoomLockClickListener(RoomLockDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: owner.dismiss(); return;
            default: {
                RoomLockDialog this$0 = owner;
                int length = this$0.inputText.length();
                // Lengths 4, 5 and 6 pass. For example, "123" has length 3, so it shows a toast
                // and leaves the dialog open for another try.
                if (4 <= length && length < 7) {
                    RoomRetryCallback callback = this$0.confirmCallback;
                    if (callback != null) callback.invoke(this$0.inputText);
                    this$0.dismiss();
                } else {
                    ToastUtils.show(2131952491);
                }
                return;
            }
        }
    }
}
