/*
 * Holds an item's views under a ConstraintLayout root, where only titleText and countText are
 * required and the frame, three images and subtitle may be null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchableItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Tags which layout was bound; getRoot gives rootView for every value.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor accepts null here and for iconLeft, iconRight, badge and subtitleText, so
     * each of these needs a null check before use.
     */
    public final FrameLayout frame;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Required like titleText; these two are the only text views callers can use without a check.
     */
    @NonNull
    public final TextView countText;

    public SwitchableItemBinding(@NonNull ConstraintLayout rootView, @Nullable FrameLayout frame, @Nullable ImageView iconLeft, @Nullable ImageView iconRight, @Nullable ImageView badge, @NonNull TextView titleText, @Nullable TextView subtitleText, @NonNull TextView countText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frame = frame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
