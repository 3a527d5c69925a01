package app.music.scan;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.nw.nawa.voice.business.room.music.event.EventOnPlayStateChange;
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomHandleMusicShow;

/**
 * The room bar's music icons (MusicStatusBinder): kind 0 (EventOnPlayStateChange) shows the
 * status icon only while a song plays (state 1); kind 1 (EventRoomHandleMusicShow) shows the music
 * icon only while the user is on a mic.
 */
@SuppressWarnings("rawtypes")
public final class MusicEventObserver implements Observer {
    public final MusicStatusBinder binder;
    public final int kind;

    public MusicEventObserver(MusicStatusBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object event) {
        if (kind == 0) {
            ImageView status = binder.statusIcon;
            if (status != null) {
                status.setVisibility(((EventOnPlayStateChange) event).getState() == 1 ? View.VISIBLE : View.GONE);
            }
        } else {
            ImageView icon = binder.musicIcon;
            if (icon != null) {
                icon.setVisibility(((EventRoomHandleMusicShow) event).isUpMic() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
