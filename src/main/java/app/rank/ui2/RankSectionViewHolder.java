/*
 * Inflates one reward section row and gathers its two images, its nested RecyclerView and its
 * heading text into a RoomViewBinding, which RankRewardSectionAdapter fills. The lookups are
 * chained, so the constructor throws naming the first view that is not found.
 */
package app.rank.ui2;

import app.task.RoomViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class RankSectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only when all four views exist, so any constructed holder has it.
     */
    public final RoomViewBinding binding;

    public RankSectionViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558826, parent, false));
        View rootView = itemView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = 2131362713;
        ImageView leftImg = (ImageView) AppUtils.findViewByIdRecursive(2131362713, rootView);
        if (leftImg != null) {
            id = 2131362714;
            ImageView rightImg = (ImageView) AppUtils.findViewByIdRecursive(2131362714, rootView);
            if (rightImg != null) {
                id = 2131363251;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363251, rootView);
                if (recyclerView != null) {
                    id = 2131363832;
                    TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363832, rootView);
                    if (textView != null) {
                        // RankRewardSectionAdapter casts binding.second and binding.third to
                        // ImageView, binding.fourth to RecyclerView and binding.fifth to TextView.
                        // The fields therefore have to receive views of those types in this
                        // argument order.
                        this.binding = new RoomViewBinding((ConstraintLayout) rootView, leftImg, rightImg, recyclerView, textView, 8);
                        return;
                    }
                }
            }
        }

        // getResourceName makes the message readable, and it throws Resources.NotFoundException
        // instead for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
