/*
 * Builds a holder from layout 2131559065 by finding five required views in order: one
 * RecyclerView, one SmartRefreshLayout and three text views. Four of them, together with the root
 * and the constant 17, go into a RoomViewBinding. A missing view makes the constructor throw a
 * NullPointerException naming the first absent id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskListViewHolder extends RecyclerView.ViewHolder {

    public final RoomViewBinding binding;

    public TaskListViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131559065,
                parent, false));
        View root = this.itemView;
        int id = 2131363233;
        RoomViewBinding holder;
        // The first null lookup breaks out of this block, so later views are not searched and only
        // one missing id is reported.
        found: {
            RecyclerView rvTabs = (RecyclerView) AppUtils.findViewByIdRecursive(id, root);
            if (rvTabs == null) {
                break found;
            }
            id = 2131363339;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) AppUtils.findViewByIdRecursive(id, root);
            if (refreshLayout == null) {
                break found;
            }
            id = 2131363632;
            TextView rtUniversalName = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (rtUniversalName == null) {
                break found;
            }
            id = 2131363806;
            TextView rtLv = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (rtLv == null) {
                break found;
            }
            id = 2131363847;
            TextView rtRankName = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (rtRankName != null) {
                // TaskSummaryViewHolder calls the same RoomViewBinding constructor with 9 in place
                // of 17. Both holders therefore depend on its parameter order of root, four views,
                // then an int.
                holder = new RoomViewBinding((ConstraintLayout) root,
                        rvTabs, refreshLayout, rtUniversalName, rtRankName, 17);
                this.binding = holder;
                return;
            }
        }
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
