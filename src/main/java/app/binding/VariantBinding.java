/*
 * Checks that a root view contains an image and a text view, then binds only the root, always with
 * variant 1.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

public final class VariantBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Every branch of getRoot returns rootView, and bind always passes 1.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    public VariantBinding(@NonNull ConstraintLayout rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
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

    @NonNull
    public static VariantBinding bind(@NonNull View rootView) {
        int viewId = 2131362454;
        // The image is only null-checked; neither found view is stored in the binding.
        ImageView raImage = (ImageView) AppUtils.findViewByIdRecursive(2131362454, rootView);
        if (raImage != null) {
            viewId = 2131363534;
            if ((TextView) AppUtils.findViewByIdRecursive(2131363534, rootView) != null) {
                // The cast requires the given root to be a ConstraintLayout, or it throws
                // ClassCastException.
                return new VariantBinding((ConstraintLayout) rootView, 1);
            }
        }
        // viewId names whichever check failed: the text view's ID if the image was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
