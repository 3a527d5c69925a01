package app.music.scan;

import app.room.event.VoiceRoomFragment;
import app.valnoto.history.CameraZoomHelper;

/**
 * Runs once the room music panel's audio-read permission is granted (PermissionClickListener
 * action 0): kind 0 opens the music list from the room page the helper holds.
 * GUESS: the page opened is inferred from the music panel; nothing else names it.
 */
public final class OpenMusicListTask implements Runnable {
    public final CameraZoomHelper owner;
    public final int kind;

    public OpenMusicListTask(CameraZoomHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        VoiceRoomFragment fragment = (VoiceRoomFragment) owner.state;
        fragment.start(new MusicListFragment());
    }
}
