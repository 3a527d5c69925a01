/*
 * Links a voice-room music icon to play-state and music-show events. The constructor subscribes
 * two MusicEventObserver instances, modes 0 and 1, to LiveEventBus under the fragment's lifecycle,
 * and bind supplies the icon views later. musicIcon and statusIcon stay null until bind runs.
 */
package app.music.scan;

import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.music.event.EventOnPlayStateChange;
import com.nw.nawa.voice.business.room.room_apply.event.EventRoomHandleMusicShow;

import app.anniversary2.ClickHandler;
import app.room.callback.RoomStateManager;
import app.room.event.VoiceRoomFragment;
import app.tracking.ViewUtils;
import app.view.ViewHelper;

public final class MusicStatusBinder {
    public final VoiceRoomFragment lifecycleOwner;
    public ImageView musicIcon;
    public ImageView statusIcon;

    public MusicStatusBinder(VoiceRoomFragment fragment) {
        this.lifecycleOwner = fragment;
        MusicEventObserver playStateObserver = new MusicEventObserver(this, 0);
        // With the fragment as lifecycle owner, the subscription is removed when the fragment is
        // destroyed.
        LiveEventBus.get(EventOnPlayStateChange.class).observe(fragment, playStateObserver);
        MusicEventObserver musicShowObserver = new MusicEventObserver(this, 1);
        LiveEventBus.get(EventRoomHandleMusicShow.class).observe(fragment, musicShowObserver);
    }

    public final void bind(ImageView iconView, ImageView statusView) {
        this.musicIcon = iconView;
        this.statusIcon = statusView;

        ViewHelper.setup(iconView);

        // 0 and 8 are View.VISIBLE and View.GONE, so the icon shows only when the current user is
        // among the room members.
        iconView.setVisibility(RoomStateManager.isSelfInMembers() ? 0 : 8);

        ViewUtils.setClickListener(
                iconView,
                null,
                new ClickHandler(24, this),
                3);
    }
}
