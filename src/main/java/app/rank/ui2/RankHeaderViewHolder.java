/*
 * Inflates a prize header layout into a RecyclerView holder and wraps its views in a
 * PrizeItemBinding. Four views must be found in order, and the constructor throws naming the first
 * one that is absent.
 */
package app.rank.ui2;

import app.binding.PrizeItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class RankHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set only after all four lookups have succeeded, so every constructed holder has it.
     */
    public final PrizeItemBinding binding;

    public RankHeaderViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558829, parent, false));
        View rootView = itemView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = 2131362337;
        ImageView first = (ImageView) AppUtils.findViewByIdRecursive(2131362337, rootView);
        if (first != null) {
            id = 2131362497;
            ImageView second = (ImageView) AppUtils.findViewByIdRecursive(2131362497, rootView);
            if (second != null) {
                id = 2131362588;
                ImageView third = (ImageView) AppUtils.findViewByIdRecursive(2131362588, rootView);
                if (third != null) {
                    id = 2131363695;
                    TextView title = (TextView) AppUtils.findViewByIdRecursive(2131363695, rootView);
                    if (title != null) {
                        // The binding receives the root cast to ConstraintLayout, then second,
                        // third and title, and the constant 4. The cast requires the layout's root
                        // to be a ConstraintLayout.
                        this.binding = new PrizeItemBinding((ConstraintLayout) rootView, second, third, title, 4);
                        return;
                    }
                }
            }
        }

        // Converts the failing id into its resource name for the message. An id unknown to the
        // resources would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
