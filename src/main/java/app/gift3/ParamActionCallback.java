/*
 * Hides a room gift overlay's gift view when called with an Integer, and returns the unit value.
 * Neither the integer's value nor the kind changes what happens.
 */
package app.gift3;

import callback.ResultCallback;
import app.binding.apply.RoomGiftOverlay;
import app.util.pair.UnitValue;

public final class ParamActionCallback implements ResultCallback {
    public final int kind;
    public final RoomGiftOverlay overlay;

    public ParamActionCallback(RoomGiftOverlay roomGiftOverlay, int i) {
        this.kind = i;
        this.overlay = roomGiftOverlay;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ((Integer) obj).intValue();
        RoomGiftOverlay roomGiftOverlay = this.overlay;
        // All four cases run the same call.
        switch (kind) {
            case 0:
                roomGiftOverlay.hideGiftView();
                return unitValue;
            case 1:
                roomGiftOverlay.hideGiftView();
                return unitValue;
            case 2:
                roomGiftOverlay.hideGiftView();
                return unitValue;
            default:
                roomGiftOverlay.hideGiftView();
                return unitValue;
        }
    }
}
