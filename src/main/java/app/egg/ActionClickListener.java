/*
 * Routes a click on an EggRewardDialog view by the code fixed at construction, so one listener
 * class serves several buttons: 0 dismisses the dialog, 1 calls setupType(1), and any other value
 * calls setupType(2).
 */
package app.egg;

import android.view.View;

public final class ActionClickListener
implements View.OnClickListener {
    public final int action;
    public final EggRewardDialog dialog;

    public ActionClickListener(EggRewardDialog eggRewardDialog, int n) {
        this.action = n;
        this.dialog = eggRewardDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                this.dialog.setupType(2);
                break;
            }
            case 1: {
                this.dialog.setupType(1);
                break;
            }
            case 0: {
                this.dialog.dismiss();
            }
        }
    }
}
