/*
 * Runs one action for a VoiceRoomFragment selected by a fixed id. Ids 0 and 1 build the two tab
 * delegates. Ids 2 and 3 perform a side effect, close the fragment and return UnitValue.UNIT, so
 * the callback still hands back an object.
 */
package app.factories;

import com.petterp.floatingx.assist.FxScopeType;

import java.util.concurrent.atomic.AtomicBoolean;

import app.room.event.VoiceRoomFragment;

import app.util.pair.UnitValue;

import dorvarel.DorvaRelManager;

import app.room.callback.VoiceRoomManager;

import app.country.TaskRunnable;

import callback.Callback;

public final class SessionFactory implements Callback {
    public final int id;
    public final VoiceRoomFragment holder;

    public SessionFactory(VoiceRoomFragment holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new RoomContentTabDelegate(this.holder);
            case 1:
                return new RoomContentSimpleTabDelegate(this.holder);
            case 2:
                // Ids 2 and 3 differ only in the step before close: showing the floating window at
                // app scope here, leaving the room below.
                FxScopeType scope = FxScopeType.APP;
                DorvaRelManager.showFloatWindow(scope);
                this.holder.close();
                return UnitValue.UNIT;
            case 3:
                AtomicBoolean atomicBoolean = VoiceRoomManager.enterRoomInProgress;
                VoiceRoomManager.leaveRoom();
                this.holder.close();
                return UnitValue.UNIT;
            // Any other id returns a new TaskRunnable built with 2 and the fragment; nothing is
            // run at this point.
            default:
                return new TaskRunnable(2, this.holder);
        }
    }
}
