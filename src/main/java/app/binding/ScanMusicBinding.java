package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The music-scan page's views that its select-all and clear actions use (app.music.scan.SelectAllClickListener). */
public class ScanMusicBinding implements ViewBinding {
    @NonNull
    public final View rootLayout;
    public final ImageView selectAllIcon;
    public final EditText searchInput;

    public ScanMusicBinding(@NonNull View rootLayout, ImageView selectAllIcon, EditText searchInput) {
        this.rootLayout = rootLayout;
        this.selectAllIcon = selectAllIcon;
        this.searchInput = searchInput;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
