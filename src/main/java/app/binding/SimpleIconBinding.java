/*
 * Holds a ConstraintLayout root and one required ImageView, returning the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleIconBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Non-null, unlike the nullable icon in IconBinding, so no check is needed before use.
     */
    @NonNull
    public final ImageView icon;

    public SimpleIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
