/*
 * Builds a holder from layout 2131558854 by finding four text views and one BLView in order. The
 * root, the four text views and the constant 9 go into a RoomViewBinding. Any null lookup ends in
 * a NullPointerException naming the missing id.
 */
package app.room.level;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.task.RoomViewBinding;
import app.util2.AppUtils;

import com.noober.background.view.BLView;

public final class TaskSummaryViewHolder extends RecyclerView.ViewHolder {

    public final RoomViewBinding binding;

    public TaskSummaryViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558854,
                parent, false));
        View root = this.itemView;
        int id = 2131363506;
        RoomViewBinding holder;
        // Each failed lookup breaks out with id set to that view's id, skipping the lookups after
        // it.
        found: {
            TextView tvCoins = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvCoins == null) {
                break found;
            }
            id = 2131363760;
            TextView tvCoinsCount = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvCoinsCount == null) {
                break found;
            }
            id = 2131363832;
            TextView tvRestDesc = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvRestDesc == null) {
                break found;
            }
            id = 2131363849;
            TextView tvWeekDesc = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvWeekDesc == null) {
                break found;
            }
            id = 2131363988;
            BLView tvDownload = (BLView) AppUtils.findViewByIdRecursive(id, root);
            // The BLView check comes last, so a layout missing both this view and an earlier one
            // reports only the earlier id.
            if (tvDownload != null) {
                holder = new RoomViewBinding((ConstraintLayout) root,
                        tvCoins, tvCoinsCount, tvRestDesc, tvWeekDesc, 9);
                this.binding = holder;
                return;
            }
        }
        // The message carries the resource name for id, for example that of 2131363849 when the
        // fourth text view is absent.
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
