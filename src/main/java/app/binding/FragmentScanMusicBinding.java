package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;

/** Views of the music-scan page (app.music.scan.ScanMusicFragment): search box, title-bar icons, song list, confirm. */
public final class FragmentScanMusicBinding extends ScanMusicBinding {
    public final BLEditText searchEdit;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final ImageView listIcon;
    public final RecyclerView songList;
    public final TextView confirmText;

    public FragmentScanMusicBinding(@NonNull ConstraintLayout rootLayout, BLEditText searchEdit, ImageView backIcon, ImageView clearIcon, ImageView listIcon, ImageView selectAllIcon, RecyclerView songList, TextView confirmText) {
        super(rootLayout, selectAllIcon, searchEdit);
        this.searchEdit = searchEdit;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.listIcon = listIcon;
        this.songList = songList;
        this.confirmText = confirmText;
    }
}
