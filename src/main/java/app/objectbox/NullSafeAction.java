/*
 * Wraps a no-argument callback so that invoking the wrapper runs it and returns the unit value.
 * For kinds 0, 1 and 2 a null callback is simply skipped, which lets callers pass no completion
 * action at all.
 */
package app.objectbox;

import app.util.pair.UnitValue;

import callback.Callback;

public final class NullSafeAction implements Callback {
    public final int type;
    public final Callback action;

    public NullSafeAction(Callback callback, int i) {
        this.type = i;
        this.action = callback;
    }

    @Override // Callback
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Callback callback = this.action;
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            case 1:
                Callback callback2 = this.action;
                if (callback2 != null) {
                    callback2.invoke();
                    break;
                }
                break;
            case 2:
                Callback callback3 = this.action;
                if (callback3 != null) {
                    callback3.invoke();
                    break;
                }
                break;
            default:
                // Any other kind calls the callback without a null check, so it requires a
                // non-null callback.
                this.action.invoke();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
