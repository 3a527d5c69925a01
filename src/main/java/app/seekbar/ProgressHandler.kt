package app.seekbar

import app.agora.AgoraManager
import app.function.BinaryOperation
import app.music.scan.MusicPlayer
import prefs.PreferenceStore

/**
 * The music page's volume bars (through app.json.SeekBarListener: progress, fromUser); kind 15 is
 * the music volume, 16 the recording volume. Only moves made by the user are applied and kept.
 */
class ProgressHandler(private val kind: Int) : BinaryOperation {

    override fun invoke(progress: Any?, fromUser: Any?): Any? {
        if (fromUser != true) return null
        val value = progress as Int
        when (kind) {
            15 -> MusicPlayer.setVolume(value)
            else -> {
                MusicPlayer.recordingVolume = value
                // The key MusicPlayer reads at start, so the level is restored next time.
                PreferenceStore.putInt(value, "ROOM_MUSIC_RECORDING_VOLUME")
                AgoraManager.engine?.adjustRecordingSignalVolume(value)
            }
        }
        return null
    }
}
