package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one fighter box cell (layout fighter_box): the box icon and the mask over it. */
public final class FighterBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView mask;
    public final ImageView box;

    public FighterBoxBinding(@NonNull ConstraintLayout rootView, ImageView mask, ImageView box) {
        this.rootView = rootView;
        this.mask = mask;
        this.box = box;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
