/*
 * Wraps one reward row. The constructor passes the row view to the superclass, then looks up three
 * required child views by ID inside itemView and builds an IconLabelBinding from the root and two
 * of them. If any lookup returns null, it throws.
 */
package app.anniversary;

import app.binding.IconLabelBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class RewardItemViewHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    public RewardItemViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, 2131558725, viewGroup, false));

        int i;
        View view = itemView;
        // i holds the ID of the first lookup that returned null; if the first image is missing, i
        // still holds its own ID at the throw.
        i = 2131362337;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362337, view);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362585, view);
            if (imageView2 != null) {
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363644, view);
                if (textView != null) {
                    this.binding = new IconLabelBinding((ConstraintLayout) view, imageView2, textView, 1);
                    return;
                }
                i = 2131363644;
            } else {
                i = 2131362585;
            }
        }

        // Reached only when a lookup failed. getResourceName turns the numeric ID into its
        // resource name for the message, so the constructor throws rather than leaving binding
        // unassigned.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
