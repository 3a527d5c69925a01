package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The music manager page: the song list and close.
 */
public final class LayoutMusicManagerPageBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMusic;

    @NonNull
    public final android.widget.TextView tvClose;

    public LayoutMusicManagerPageBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvMusic, @NonNull android.widget.TextView tvClose) {
        this.rootView = rootView;
        this.rvMusic = rvMusic;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
