/*
 * Adapts a one-argument result callback so that invoking it dismisses the owning medal preview
 * dialog and returns the shared unit value; the item argument is ignored and both switch branches
 * behave the same way.
 */
package app.dialog.preview;

import callback.ResultCallback;
import app.util.pair.UnitValue;

public final class ClickHandler implements ResultCallback {

    public final int type;
    public final MedalPreviewDialog owner;

    public ClickHandler(MedalPreviewDialog medalPreviewDialog, int i) {
        this.type = i;
        this.owner = medalPreviewDialog;
    }

    @Override // ResultCallback
    public final Object invoke(Object item) {
        switch (this.type) {
            case 0:
                this.owner.dismiss();
                return UnitValue.INSTANCE;
            default:
                this.owner.dismiss();
                return UnitValue.INSTANCE;
        }
    }
}
