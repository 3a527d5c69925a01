/*
 * Routes a click on an EggRecordDialog view by the code fixed at construction: 0 dismisses the
 * dialog, 1 calls setUpType(1), and any other value, for example 3, calls setUpType(2).
 */
package app.egg;

import android.view.View;

public final class EggRecordClickListener
implements View.OnClickListener {
    public final int action;
    public final EggRecordDialog dialog;

    public EggRecordClickListener(EggRecordDialog eggRecordDialog, int n) {
        this.action = n;
        this.dialog = eggRecordDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                this.dialog.setUpType(2);
                break;
            }
            case 1: {
                this.dialog.setUpType(1);
                break;
            }
            case 0: {
                this.dialog.dismiss();
            }
        }
    }
}
