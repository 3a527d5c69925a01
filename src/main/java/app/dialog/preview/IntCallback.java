/*
 * Dismisses the FullScreenPreviewDialog whatever the mode, since all three branches do the same.
 * The result must be an Integer: null fails on unboxing and any other type throws
 * ClassCastException, though its value plays no further part.
 */
package app.dialog.preview;

import callback.ResultCallback;

import app.util.pair.UnitValue;

public final class IntCallback implements ResultCallback {
    public final int mode;
    public final FullScreenPreviewDialog target;

    public IntCallback(FullScreenPreviewDialog fullScreenPreviewDialog, int i) {
        this.mode = i;
        this.target = fullScreenPreviewDialog;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object result) {
        int mode = this.mode;
        ((Integer) result).intValue();
        switch (mode) {
            case 0:
                this.target.dismissDialog();
                break;
            case 1:
                this.target.dismissDialog();
                break;
            default:
                this.target.dismissDialog();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
