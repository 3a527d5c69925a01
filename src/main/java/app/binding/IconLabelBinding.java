/*
 * Holds a required icon and label under a ConstraintLayout root, tagged with a variant number from
 * the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Values 0 to 3 and the default all lead getRoot to rootView, so the tag never changes which
     * view is returned.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * Required along with icon; no view field in this class may be null.
     */
    @NonNull
    public final TextView labelText;

    public IconLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView labelText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }
}
