/*
 * Callback that acts on the shared AgoraManager.engine according to mode and does nothing while
 * the engine is null. Mode 0 stops the effect whose id is targetId. Any other mode treats targetId
 * as a uid. A uid of 0 calls applyClientRole(true, true) when RoomStateManager finds no visible
 * member. A non-zero uid that is not found as a member has its remote audio stream muted. invoke
 * returns UnitValue.INSTANCE on every path.
 */
package app.agora;

import callback.Callback;

import app.room.callback.RoomStateManager;

import io.agora.rtc2.IAudioEffectManager;
import io.agora.rtc2.RtcEngine;

import app.util.pair.UnitValue;

public final class AudioEffectTask implements Callback {
    public final int mode;
    /**
     * Effect id in mode 0, user uid in every other mode.
     */
    public final int targetId;

    public AudioEffectTask(int targetId, int mode) {
        this.mode = mode;
        this.targetId = targetId;
    }
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                RtcEngine engine = AgoraManager.engine;
                if (engine != null) {
                    IAudioEffectManager effectManager = engine.getAudioEffectManager();
                    if (effectManager != null) {
                        effectManager.stopEffect(this.targetId);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                int targetUid = this.targetId;
                if (targetUid == 0) {
                    if (RoomStateManager.findFirstVisibleMember() == null) {
                        AgoraManager.applyClientRole(true, true);
                    }
                } else if (RoomStateManager.findMemberByUid(targetUid) == null) {
                    RtcEngine activeEngine = AgoraManager.engine;
                    if (activeEngine != null) {
                        activeEngine.muteRemoteAudioStream(targetUid, true);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
