/*
 * Click handler for the signature dialog's buttons: action 0 dismisses, and every other action
 * value submits the signature.
 */
package app.dialog.edit;

import app.util.ToastUtils;

import app.profile.edit.ProfileFieldCallback;

import android.view.View;

public final class ChangeSignClickListener implements View.OnClickListener {

    public final ChangeSignDialog dialog;
    public final int action;

    public ChangeSignClickListener(ChangeSignDialog dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default: {
                ChangeSignDialog changeSignDialog = dialog;
                // An empty signature only shows a toast and leaves the dialog open, and a null
                // text throws. A non-empty one goes to onConfirm when one is set, and then the
                // dialog is dismissed.
                if (changeSignDialog.text.length() == 0) {
                    ToastUtils.show(2131952498);
                } else {
                    ProfileFieldCallback function1 = changeSignDialog.onConfirm;
                    if (function1 != null) {
                        function1.invoke(changeSignDialog.text);
                    }
                    changeSignDialog.dismiss();
                }
            }
        }
    }
}
