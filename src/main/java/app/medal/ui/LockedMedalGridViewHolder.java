/*
 * Creates holders for the view_locked_medal_grid layout and collects four of its views into a
 * FooterBinding, which LockedMedalListAdapter reads while binding. The public constructor builds
 * the binding first through createBinding and passes it to the private one. The private
 * constructor's super call makes the binding's root the holder's item view.
 */
package app.medal.ui;

import app.binding.FooterBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

public final class LockedMedalGridViewHolder extends RecyclerView.ViewHolder {
    public final FooterBinding binding;

    private LockedMedalGridViewHolder(FooterBinding viewbinding) {
        super(viewbinding.getRoot());
        this.binding = viewbinding;
    }

    public LockedMedalGridViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    /**
     * Looks up iconStart, iconEnd, footer and captionText in that order and stops at the first one
     * not found. missingId always holds the id of the lookup in progress, so the exception names
     * exactly that view. For example, a layout lacking footer reports footer even though both
     * icons were found, and captionText is never searched.
     */
    private static FooterBinding createBinding(ViewGroup parent) {
        View root = Q_2.i(parent, R.layout.view_locked_medal_grid, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.iconStart;
        ImageView imgOne = (ImageView) AppUtils.findViewByIdRecursive(R.id.iconStart, root);
        if (imgOne != null) {
            missingId = R.id.iconEnd;
            ImageView imgTwo = (ImageView) AppUtils.findViewByIdRecursive(R.id.iconEnd, root);
            if (imgTwo != null) {
                missingId = R.id.footer;
                LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(R.id.footer, root);
                if (linearLayout != null) {
                    missingId = R.id.captionText;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.captionText, root);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout, so the layout's top element must
                        // be one or this throws ClassCastException.
                        return new FooterBinding((ConstraintLayout) root, imgOne, imgTwo, linearLayout, textView, 1);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
