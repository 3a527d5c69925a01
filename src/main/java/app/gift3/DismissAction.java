/*
 * Hides the gift view of a room gift overlay when run, either as a no-argument callback or as a
 * one-argument callback that ignores its argument. Both forms return the unit value.
 */
package app.gift3;

import callback.Callback;
import callback.ResultCallback;
import app.binding.apply.RoomGiftOverlay;
import app.util.pair.UnitValue;

public final class DismissAction implements Callback, ResultCallback {
    public final int kind;
    public final RoomGiftOverlay overlay;

    public DismissAction(RoomGiftOverlay roomGiftOverlay, int i) {
        this.kind = i;
        this.overlay = roomGiftOverlay;
    }

    /** As a completion callback: the result is not used. */
    @Override
    public final Object invoke(Object result) {
        return invoke();
    }

    @Override // callback.Callback
    public final Object invoke() {
        // Every kind takes the same path.
        switch (this.kind) {
            case 0:
                this.overlay.hideGiftView();
                return UnitValue.INSTANCE;
            default:
                this.overlay.hideGiftView();
                return UnitValue.INSTANCE;
        }
    }
}
