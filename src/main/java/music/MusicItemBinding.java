package music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** The views of a song row (item_room_music, item_scan_music); selectView only in the scanned list. */
public final class MusicItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    public final TextView indexView;
    public final TextView titleView;
    public final TextView detailView;
    @Nullable
    public final ImageView selectView;

    private MusicItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.indexView = rootView.findViewById(R.id.music_index);
        this.titleView = rootView.findViewById(R.id.music_title);
        this.detailView = rootView.findViewById(R.id.music_detail);
        this.selectView = rootView.findViewById(R.id.music_select);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicItemBinding bind(@NonNull View rootView) {
        return new MusicItemBinding(rootView);
    }
}
