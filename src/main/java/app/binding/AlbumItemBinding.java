package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AlbumItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /** Which holder built it: 0 album, 1 medal. */
    public final int variant;

    public AlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, int variant) {
        this.rootView = rootView;
        this.image = image;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
