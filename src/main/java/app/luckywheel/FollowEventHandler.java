package app.luckywheel;

import android.view.View;

public final class FollowEventHandler implements View.OnClickListener {
    public final ProfileActionListener dialog;
    public final int actionType;

    public FollowEventHandler(ProfileActionListener dialog, int actionType) {
        this.dialog = dialog;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            // Action 0 dismisses without running onConfirm.
            case 0:
                dialog.dismiss();
                break;
            default:
                ProfileActionListener dialog = this.dialog;
                // onConfirm is optional; the dialog is dismissed whether or not it is set.
                GiftAdapterHolder callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
                break;
        }
    }
}
