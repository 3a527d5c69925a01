/*
 * Wraps a ConstraintLayout root with one optional ImageView and returns the root as the binding's
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor takes null here, so code that loads into the icon needs a null check.
     */
    public final ImageView icon;

    public IconBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
