/*
 * Binds an avatar image and two text views under a ConstraintLayout root, looking each one up from
 * a given root view. bind checks the three views in a fixed order and fails on the first one
 * missing, and every binding it returns carries variant 6.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppUtils;

public final class AvatarInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Tag for which layout was bound; getRoot returns rootView for every value, so it changes no
     * result here.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    public AvatarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull TextView subtitleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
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
            case 4:
                return rootView;
            case 5:
                return rootView;
            case 6:
                return rootView;
            case 7:
                return rootView;
            case 8:
                return rootView;
            case 9:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public static AvatarInfoBinding bind(@NonNull View rootView) {
        // viewId always holds the ID being looked up, so a failed check names that exact view: if
        // the avatar is found but the name text is not, it still holds the second ID when the
        // exception is built.
        int viewId = 2131362691;
        ImageView avatar = (ImageView) AppUtils.findViewByIdRecursive(2131362691, rootView);
        if (avatar != null) {
            viewId = 2131363757;
            TextView nameText = (TextView) AppUtils.findViewByIdRecursive(2131363757, rootView);
            if (nameText != null) {
                viewId = 2131363758;
                TextView subtitleText = (TextView) AppUtils.findViewByIdRecursive(2131363758, rootView);
                if (subtitleText != null) {
                    // The cast assumes the root is a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    return new AvatarInfoBinding((ConstraintLayout) rootView, avatar, nameText, subtitleText, 6);
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName throws
        // Resources.NotFoundException if the ID is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
