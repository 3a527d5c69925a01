// Stand-in for the Agora RTC SDK (io.agora.rtc2, native, not served here): the sound-effect
// player. It keeps which effects are preloaded and playing; no audio is produced on the JVM.
package io.agora.rtc2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IAudioEffectManager {
    private final Map<Integer, String> preloaded = new HashMap<>();
    private final Set<Integer> playing = new HashSet<>();

    public synchronized int preloadEffect(int soundId, String filePath) {
        if (filePath == null || filePath.isEmpty()) return -2;
        preloaded.put(soundId, filePath);
        return 0;
    }

    public synchronized int playEffect(int soundId, String filePath, int loopCount, double pitch,
                                       double pan, double gain, boolean publish) {
        if (filePath == null || filePath.isEmpty()) return -2;
        preloaded.put(soundId, filePath);
        playing.add(soundId);
        return 0;
    }

    public synchronized int stopEffect(int soundId) {
        playing.remove(soundId);
        return 0;
    }

    public synchronized int stopAllEffects() {
        playing.clear();
        return 0;
    }

    public synchronized int unloadEffect(int soundId) {
        playing.remove(soundId);
        preloaded.remove(soundId);
        return 0;
    }

    public synchronized boolean isPlaying(int soundId) {
        return playing.contains(soundId);
    }
}
