/*
 * Handles two click actions for a CameraZoomHelper. Action 0 requests permission to read audio,
 * passing an OpenMusicListTask for the helper and a ResultHandler for the room fragment. Any other
 * action fades out the overlay.
 */
package app.music.scan;

import android.os.Build;
import android.view.View;

import app.valnoto.history.CameraZoomHelper;
import app.medal.ResultHandler;
import app.room.event.VoiceRoomFragment;
import app.screen.ListScreen;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final CameraZoomHelper owner;

    public PermissionClickListener(CameraZoomHelper cameraZoomHelper, int i) {
        this.action = i;
        this.owner = cameraZoomHelper;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                String[] strArr;
                CameraZoomHelper cameraZoomHelper = this.owner;
                // The helper's state is cast to VoiceRoomFragment, so it must hold one or a
                // ClassCastException is thrown.
                final VoiceRoomFragment baseRoomFragment = (VoiceRoomFragment) cameraZoomHelper.state;
                final CameraZoomHelper cameraZoomHelper2 = cameraZoomHelper;
                // From API 33 on, audio access is requested as READ_MEDIA_AUDIO, and lower API
                // levels request the other name.
                if (Build.VERSION.SDK_INT < 33) {
                    strArr = new String[]{"STORAGE"};
                } else {
                    strArr = new String[]{"android.permission.READ_MEDIA_AUDIO"};
                }
                ListScreen.requestPermissions(strArr, new OpenMusicListTask(cameraZoomHelper2, 0), new ResultHandler(19, baseRoomFragment));
                return;
            default:
                this.owner.fadeOutOverlay();
                return;
        }
    }
}
