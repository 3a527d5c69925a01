/*
 * Holds a footer row, a caption and two optional icons under a ConstraintLayout root, tagged with
 * a variant number.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FooterBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Either branch of getRoot returns rootView, so the variant only records which layout was
     * bound.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both icons accept null in the constructor; footer and captionText are the only required
     * children.
     */
    public final ImageView iconStart;

    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView captionText;

    public FooterBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView iconStart, @Nullable ImageView iconEnd, @NonNull LinearLayout footer, @NonNull TextView captionText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.footer = footer;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // One real case and a default, both giving the same root.
        switch (this.variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
