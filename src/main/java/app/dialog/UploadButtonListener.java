/*
 * Handles the dialog's three buttons, chosen by kind: 0 only dismisses, 1 runs the owner's
 * onConfirm, and any other value runs onCancel, each then dismissing. The actions are read from
 * the dialog at click time, are skipped when null, and run before the dismiss.
 */
package app.dialog;

import android.view.View;

import app.dispatch.SwitchAction;

import app.factory.ProfileSupplier;

public final class UploadButtonListener implements View.OnClickListener {

    public final int kind;
    public final UploadBackgroundDialog owner;

    public UploadButtonListener(final UploadBackgroundDialog dialog,
                                final int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> owner.dismiss();
            case 1 -> {
                final SwitchAction action = owner.onConfirm;
                if (action != null) {
                    action.invoke();
                }
                owner.dismiss();
            }
            default -> {
                final ProfileSupplier action = owner.onCancel;
                if (action != null) {
                    action.invoke();
                }
                owner.dismiss();
            }
        }
    }

}
