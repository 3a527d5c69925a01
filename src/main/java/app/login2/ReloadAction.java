/*
 * Callback whose two modes both dismiss the SetPasswordFragment's loading indicator and return
 * UnitValue.INSTANCE, so whichever one a request invokes ends the loading state.
 */
package app.login2;

import callback.Callback;
import app.util.pair.UnitValue;

public final class ReloadAction implements Callback {
    public final int mode;
    public final SetPasswordFragment dialog;

    public ReloadAction(SetPasswordFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // 收起 Loading
                dialog.dismissLoading();
                return UnitValue.INSTANCE;
            }

            default: {
                dialog.dismissLoading();
                return UnitValue.INSTANCE;
            }
        }
    }
}
