/*
 * Click handler for one option of the room send dialog; kind 0, kind 1 and any other value map to
 * choices 1, 2 and 3. The choice goes to the dialog's selection callback if one is set, and the
 * dialog is dismissed either way, so a click without a callback still closes it.
 */
package ui.room;

import app.chat.LambdaDispatcher;

import android.view.View;

public final class SelectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomSendSelectDialog target;

    public SelectDialogClickListener(RoomSendSelectDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        RoomSendSelectDialog target = this.target;
        switch (kind) {
            case 0:
                LambdaDispatcher lambdaDispatcher = target.selectionCallback;
                // The callback is read at click time, so one assigned after the listener was
                // attached is still used.
                if (lambdaDispatcher != null) {
                    lambdaDispatcher.invoke(1);
                }
                target.dismiss();
                break;
            case 1:
                LambdaDispatcher lambdaDispatcher2 = target.selectionCallback;
                if (lambdaDispatcher2 != null) {
                    lambdaDispatcher2.invoke(2);
                }
                target.dismiss();
                break;
            default:
                LambdaDispatcher lambdaDispatcher3 = target.selectionCallback;
                if (lambdaDispatcher3 != null) {
                    lambdaDispatcher3.invoke(3);
                }
                target.dismiss();
                break;
        }
    }
}
