/*
 * Callback that plays one sound effect through AgoraManager.engine's effect manager. It skips
 * silently when the engine or the manager is null.
 */
package app.agora;

import callback.Callback;

import io.agora.rtc2.IAudioEffectManager;
import io.agora.rtc2.RtcEngine;

import app.util.pair.UnitValue;

public final class PlayEffectTask implements Callback {
    public final String filePath;
    public final int loopCount;
    public final int soundId;

    public PlayEffectTask(int soundId, String str, int loopCount) {
        this.soundId = soundId;
        this.filePath = str;
        this.loopCount = loopCount;
    }

    @Override // app.function.Callback
    public final Object invoke() {
        RtcEngine engine = AgoraManager.engine;
        if (engine != null) {
            IAudioEffectManager audioEffectManager = engine.getAudioEffectManager();
            if (audioEffectManager != null) {
                // Only soundId, filePath and loopCount vary. Pitch is fixed at 1.0, pan at 0.0 and
                // gain at 100.0, and publish is false.
                audioEffectManager.playEffect(this.soundId, this.filePath, this.loopCount, 1.0d, 0.0d, 100.0d, false);
            }
        }
        return UnitValue.INSTANCE;
    }
}
