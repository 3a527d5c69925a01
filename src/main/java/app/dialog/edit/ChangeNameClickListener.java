/*
 * Click handler shared by the name dialog's buttons: action 0 closes the dialog, and any other
 * action value confirms the entered name.
 */
package app.dialog.edit;

import app.util.ToastUtils;

import app.profile.edit.ProfileFieldCallback;

import android.view.View;

public final class ChangeNameClickListener implements View.OnClickListener {

    public final ChangeNameDialog dialog;
    public final int action;

    public ChangeNameClickListener(ChangeNameDialog dialog, int i) {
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
                ChangeNameDialog changeNameDialog = dialog;
                // Empty text shows a toast and keeps the dialog open, and text must be non-null
                // here. Otherwise onConfirm, if set, gets the text, and then the dialog closes.
                if (changeNameDialog.text.length() == 0) {
                    ToastUtils.show(2131952493);
                } else {
                    ProfileFieldCallback function1 = changeNameDialog.onConfirm;
                    if (function1 != null) {
                        function1.invoke(changeNameDialog.text);
                    }
                    changeNameDialog.dismiss();
                }
            }
        }
    }
}
