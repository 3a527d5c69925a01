package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The room music player bar: seek bar and position text (app.room.expandbean.EventObserver kind 7 moves them with the playback). */
public final class MusicPlayerBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;
    public final android.widget.SeekBar sbProgress;
    public final android.widget.TextView tvPosition;

    public MusicPlayerBinding(@NonNull android.view.View rootView, android.widget.SeekBar sbProgress, android.widget.TextView tvPosition) {
        this.rootView = rootView;
        this.sbProgress = sbProgress;
        this.tvPosition = tvPosition;
    }

    @NonNull
    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
