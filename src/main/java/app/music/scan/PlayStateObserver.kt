/*
 * Observes play-state and mic events and toggles one view on the owner for each: kind 0 handles
 * play-state events and any other kind handles mic events.
 */
package app.music.scan

import android.view.View
import androidx.lifecycle.Observer
import com.nw.nawa.voice.business.room.music.event.EventOnPlayStateChange
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomHandleMusicShow

/**
 * Shows or hides the music views of [owner] on play state and mic events.
 */
class PlayStateObserver(
    val owner: MusicStatusBinder,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val event = it as EventOnPlayStateChange
                // The icon is visible only while the reported state is 1, and a null statusIcon is
                // skipped.
                owner.statusIcon?.visibility = if (event.state == 1) View.VISIBLE else View.GONE
            }
            else -> {
                val event = it as EventRoomHandleMusicShow
                // The icon is shown only while isUpMic is true.
                owner.musicIcon?.visibility = if (event.isUpMic) View.VISIBLE else View.GONE
            }
        }
    }
}
