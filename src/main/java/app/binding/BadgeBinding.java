/*
 * Pairs a BLConstraintLayout root with an optional close button and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;

public final class BadgeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    /**
     * May be null, as the constructor allows, so click handlers must be attached only after a null
     * check.
     */
    public final ImageView closeButton;

    public BadgeBinding(@NonNull BLConstraintLayout rootView, @Nullable ImageView closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
