package app.player

import androidx.lifecycle.Observer
import app.gift2.ConfigState
import app.music.scan.MusicPlayer
import app.room.background2.EventHandlerFunction

/**
 * MusicPlayer's bus observers, one class whose kind picks the work: 17 (EventUploadMusicSuccess)
 * reads the stored songs again into the playlist; 18 (EventPlayFinished) plays the next song.
 */
class PlayerEventObserver<T>(private val kind: Int) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            17 -> ConfigState.instance.subscribeEntities(EventHandlerFunction(28))
            else -> MusicPlayer.playNext()
        }
    }
}
