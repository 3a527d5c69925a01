/*
 * Builds the holder that RoomTaskTabAdapter creates for every tab row, from layout 2131559070. It
 * finds seven required views in order and wraps the root and six of them in a RoomGiftOverlay. A
 * missing view throws a NullPointerException carrying that view's resource name.
 */
package app.room.level;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import app.binding.apply.RoomGiftOverlay;
import app.util2.AppUtils;

public final class TaskProgressViewHolder extends RecyclerView.ViewHolder {

    public final RoomGiftOverlay binding;

    public TaskProgressViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131559070,
                parent, false));
        View root = this.itemView;
        int id = 2131362251;
        RoomGiftOverlay holder;
        // Lookups stop at the first null, and id then still holds the id that failed.
        found: {
            TextView binding = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (binding == null) {
                break found;
            }
            id = 2131363147;
            RoundCornerProgressBar mealProgress = (RoundCornerProgressBar) AppUtils.findViewByIdRecursive(id, root);
            if (mealProgress == null) {
                break found;
            }
            id = 2131363266;
            RecyclerView rvList = (RecyclerView) AppUtils.findViewByIdRecursive(id, root);
            if (rvList == null) {
                break found;
            }
            id = 2131363597;
            TextView queue = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (queue == null) {
                break found;
            }
            id = 2131363600;
            TextView extra = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (extra == null) {
                break found;
            }
            id = 2131363714;
            TextView carousel = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (carousel == null) {
                break found;
            }
            id = 2131363832;
            TextView tvSubtitle = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvSubtitle != null) {
                // RoomTaskTabAdapter casts binding.extra and binding.binding to TextView and
                // binding.queue to RecyclerView. Reordering these arguments can make those casts
                // fail at bind time instead of here.
                holder = new RoomGiftOverlay((ConstraintLayout) root,
                        mealProgress, rvList, queue, extra, carousel, tvSubtitle);
                this.binding = holder;
                return;
            }
        }
        // id names the first lookup that returned null, for example 2131363266 when the list view
        // is absent from the layout.
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
