/*
 * Runs one of two actions against a RoomViewBinding when invoked, picked by the selector passed at
 * construction. Selector 0 refreshes the apply count. Any other value sends an "apply" mic request
 * for the binding's queue, and a result callback bound to the same binding handles the reply.
 */
package app.async.task;

import app.room.callback.VoiceRoomManager;

import app.room.event.VoiceRoomFragment;

import app.task.RoomViewBinding;

import app.util.pair.UnitValue;

import callback.Callback;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTask implements Callback {
    public final /* synthetic */ int $r8$classId;
    public final RoomViewBinding this$0;

    public /* synthetic */ DeferredTask(RoomViewBinding roomViewBinding, int i) {
        this.$r8$classId = i;
        this.this$0 = roomViewBinding;
    }

    @Override // app.function.Callback
    public final Object invoke() {
        int i = this.$r8$classId;
        UnitValue unitValue = UnitValue.INSTANCE;
        RoomViewBinding roomViewBinding = this.this$0;
        // Both branches return the shared UnitValue.INSTANCE, so callers get no result value from
        // either action.
        switch (i) {
            case 0:
                roomViewBinding.updateApplyCount();
                return unitValue;
            default:
                AtomicBoolean atomicBoolean = VoiceRoomManager.enterRoomInProgress;
                // getQueue() is cast without a check, so it must return a VoiceRoomFragment or
                // this line throws ClassCastException.
                VoiceRoomFragment loginJoinRoom = (VoiceRoomFragment) roomViewBinding.getQueue();
                ResultToastCallback onTokenRefreshListener = new ResultToastCallback(1, roomViewBinding);
                VoiceRoomManager.applyMic(loginJoinRoom, "apply", onTokenRefreshListener);
                return unitValue;
        }
    }
}
