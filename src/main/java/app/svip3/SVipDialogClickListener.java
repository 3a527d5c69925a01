/*
 * Handles the buttons of SVipRewardChangeDialog: type 0 only dismisses it, and any other type
 * first runs the dialog's dialogHelper action when one is set and then dismisses it.
 */
package app.svip3;

import app.luckywheel.ActionTask;

import android.view.View;

public final class SVipDialogClickListener implements View.OnClickListener {
  public final SVipRewardChangeDialog dialog;
  public final int type;

  public SVipDialogClickListener(SVipRewardChangeDialog dialog, int type) {
    this.type = type;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        this.dialog.dismiss();
        break;
      }
      default: {
        SVipRewardChangeDialog dialog = this.dialog;
        ActionTask callback = dialog.dialogHelper;
        if (callback != null) {
          callback.invoke();
        }
        // The action runs before dismiss, while the dialog is still showing.
        dialog.dismiss();
        break;
      }
    }
  }
}
