package holder;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One inflated layout holding four parts (child bindings or views) that its user casts back: the
 * gift banner's three layouts and bottom area (kind 13), the SVIP banner's avatar, two PAG views
 * and text (kind 14).
 */
public final class BindingGroup implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object last;
    /** Which layout this group holds (the number its creator passes). */
    public final int kind;

    public BindingGroup(@NonNull ConstraintLayout rootView, Object first, Object second, Object third, Object last,
            int kind) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.last = last;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
