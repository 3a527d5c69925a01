/*
 * Holds a ConstraintLayout root and one required ImageView, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Marked non-null, unlike the optional image fields of the similar bindings here, so callers
     * may use it without a check.
     */
    @NonNull
    public final ImageView image;

    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
