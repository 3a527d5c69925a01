/*
 * Wraps a ConstraintLayout root with an optional picture ImageView and a variant number from the
 * caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PictureBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nullable per the constructor, so callers must check it before loading an image.
     */
    public final ImageView picture;

    public PictureBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView picture, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.picture = picture;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return rootView, so the variant never changes the result.
        switch (this.variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
