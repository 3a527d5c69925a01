/*
 * Creates list-row holders for the view_footer layout, which LockedMedalAdapter binds. The public
 * constructor resolves the row's views through createBinding before delegating to the private
 * constructor. As a result the holder's item view is the binding's root, and the final binding
 * field is set once.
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

public final class LockedMedalViewHolder extends RecyclerView.ViewHolder {
    public final FooterBinding binding;

    private LockedMedalViewHolder(FooterBinding viewbinding) {
        super(viewbinding.getRoot());
        this.binding = viewbinding;
    }

    public LockedMedalViewHolder(ViewGroup parent) {
        this(createBinding(parent));
    }

    /**
     * Searches the root for iconStart, iconEnd, footer and captionText in turn. The first one
     * absent ends the search with a NullPointerException naming it through missingId, which moves
     * to each id just before its lookup. The root must be a ConstraintLayout for the final cast.
     */
    private static FooterBinding createBinding(ViewGroup parent) {
        View root = Q_2.i(parent, R.layout.view_footer, parent, false);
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
                        return new FooterBinding((ConstraintLayout) root, imgOne, imgTwo, linearLayout, textView, 0);
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form, so the message shows a
        // readable view name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
