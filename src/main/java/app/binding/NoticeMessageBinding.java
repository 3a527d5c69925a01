/*
 * Inflates a fixed layout and binds its avatar and name views to a ConstraintLayout root; inflate
 * fails with an exception naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

public final class NoticeMessageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    public NoticeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a container and is not attached,
        // so the caller must add getRoot() to a view group itself.
        View root = inflater.inflate(2131558706, null, false);
        // viewId is updated before each lookup so the failure message points at the view that was
        // missing.
        int viewId = 2131362431;
        ImageView avatar = (ImageView) AppUtils.findViewByIdRecursive(2131362431, root);
        if (avatar != null) {
            viewId = 2131363526;
            TextView nameText = (TextView) AppUtils.findViewByIdRecursive(2131363526, root);
            if (nameText != null) {
                // The cast assumes the layout's root element is a ConstraintLayout.
                return new NoticeMessageBinding((ConstraintLayout) root, avatar, nameText);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
