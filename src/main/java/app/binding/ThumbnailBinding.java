/*
 * Inflates a fixed layout into a LinearLayout root and binds its thumbnail image and caption,
 * failing with the missing view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.AppUtils;

public final class ThumbnailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView caption;

    public ThumbnailBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail, @NonNull TextView caption) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent lets the root take LayoutParams from it, while false keeps it unattached,
        // so the caller adds getRoot() to the parent itself; a null parent is allowed.
        View root = inflater.inflate(2131558815, parent, false);
        // Tracks the ID being looked up, so on failure the message names the missing view: the
        // caption's ID if only the thumbnail was found.
        int viewId = 2131362657;
        ImageView thumbnail = (ImageView) AppUtils.findViewByIdRecursive(2131362657, root);
        if (thumbnail != null) {
            viewId = 2131363506;
            TextView caption = (TextView) AppUtils.findViewByIdRecursive(2131363506, root);
            if (caption != null) {
                // The cast assumes the layout's root element is a LinearLayout.
                return new ThumbnailBinding((LinearLayout) root, thumbnail, caption);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
