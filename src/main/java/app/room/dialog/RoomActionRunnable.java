package app.room.dialog;

import app.util.ToastUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.Callback;

import app.util.pair.UnitValue;

import app.room.callback.VoiceRoomManager;

/**
 * Field names do not match every caller. BackgroundSelectClickListener passes (id, micNum,
 * themeId) with type 3. The default branch gives buyDalvoTec the first field and builds a type-0
 * runnable with the fields rotated, so after purchase it calls confirmThemeChange(micNum, themeId,
 * id).
 */
public final class RoomActionRunnable implements Callback {
    public final int actionType;
    public final int backgroundId;
    public final int amount;
    public final RoomModeDialog owner;
    public final int themeId;

    public RoomActionRunnable(RoomModeDialog roomModeDialog, int i, int i2, int i3, int i4) {
        this.actionType = i4;
        this.owner = roomModeDialog;
        this.amount = i;
        this.themeId = i2;
        this.backgroundId = i3;
    }

    @Override
    public final Object invoke() {
        int i = this.actionType;
        int i2 = this.backgroundId;
        int i3 = this.themeId;
        int i4 = this.amount;
        RoomModeDialog roomModeDialog = this.owner;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            // Type 0 shows a toast and then confirms. Types 1 and 2 both call updateRoomTheme with
            // the same arguments.
            case 0:
                ToastUtils.show(2131951774);
                roomModeDialog.confirmThemeChange(i4, i3, i2);
                break;
            case 1:
                roomModeDialog.updateRoomTheme(i4, i3, i2);
                break;
            case 2:
                roomModeDialog.updateRoomTheme(i4, i3, i2);
                break;
            default:
                AtomicBoolean atomicBoolean = VoiceRoomManager.enterRoomInProgress;
                // Buy the background first, then apply it
                VoiceRoomManager.buyDalvoTec(roomModeDialog, i4, new RoomActionRunnable(roomModeDialog, i3, i2, i4, 0));
                break;
        }
        return unitValue;
    }
}
