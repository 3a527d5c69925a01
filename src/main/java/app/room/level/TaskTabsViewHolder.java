/*
 * Builds a holder from layout 2131559067 by finding fourteen views in order: two
 * ConstraintLayouts, three ImageViews, a TabLayout, seven TextViews and a ViewPager2. The root,
 * both layouts, the TabLayout, one TextView and the ViewPager2 go with the constant 5 into a
 * DalvoTecItemBinding. As in the other holders, id tracks the current lookup so the failure path
 * can name the missing view.
 */
package app.room.level;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.dispatch2.DalvoTecItemBinding;
import app.util2.AppUtils;

public final class TaskTabsViewHolder extends RecyclerView.ViewHolder {

    public final DalvoTecItemBinding binding;

    public TaskTabsViewHolder(ViewGroup parent) {
        // Q_2.i receives the parent twice and false. Its returned view becomes itemView, the root
        // searched by every lookup.
        super(Q_2.i(parent, 2131559067,
                parent, false));
        View root = this.itemView;
        int id = 2131361991;
        DalvoTecItemBinding holder;
        // Lookups run in ascending id order, and the first null breaks out. Later views are never
        // searched, so only one missing id is reported even when several are absent.
        found: {
            ConstraintLayout clLeaderView = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, root);
            if (clLeaderView == null) {
                break found;
            }
            id = 2131362016;
            ConstraintLayout clLeaderboardTopView = (ConstraintLayout) AppUtils.findViewByIdRecursive(id, root);
            if (clLeaderboardTopView == null) {
                break found;
            }
            id = 2131362390;
            ImageView evUrlineLeft = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (evUrlineLeft == null) {
                break found;
            }
            id = 2131362636;
            ImageView evUrlineMiddle = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (evUrlineMiddle == null) {
                break found;
            }
            id = 2131362638;
            ImageView evUrlineRight = (ImageView) AppUtils.findViewByIdRecursive(id, root);
            if (evUrlineRight == null) {
                break found;
            }
            id = 2131363386;
            // This holder only locates the TabLayout and the ViewPager2 below. It does not connect
            // them to each other or give the pager an adapter.
            TabLayout tabLayout = (TabLayout) AppUtils.findViewByIdRecursive(id, root);
            if (tabLayout == null) {
                break found;
            }
            id = 2131363485;
            TextView tvDraw = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (tvDraw == null) {
                break found;
            }
            id = 2131363587;
            // This is the one TextView passed into the binding. The other six text views and the
            // three image views are only checked for presence.
            TextView btnViewLeft = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnViewLeft == null) {
                break found;
            }
            id = 2131363693;
            TextView btnViewRight = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnViewRight == null) {
                break found;
            }
            id = 2131363704;
            TextView btnTvRight = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnTvRight == null) {
                break found;
            }
            id = 2131363707;
            TextView btnTvLeft = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnTvLeft == null) {
                break found;
            }
            id = 2131363832;
            TextView btnTvMiddle = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnTvMiddle == null) {
                break found;
            }
            id = 2131363834;
            TextView btnTvViewLeft = (TextView) AppUtils.findViewByIdRecursive(id, root);
            if (btnTvViewLeft == null) {
                break found;
            }
            id = 2131364012;
            ViewPager2 viewPager = (ViewPager2) AppUtils.findViewByIdRecursive(id, root);
            if (viewPager != null) {
                // Casting root to ConstraintLayout requires the layout's root view to be a
                // ConstraintLayout. Any other root type throws ClassCastException before binding
                // is set.
                holder = new DalvoTecItemBinding((ConstraintLayout) root,
                        clLeaderView, clLeaderboardTopView,
                        tabLayout, btnViewLeft, viewPager, 5);
                this.binding = holder;
                return;
            }
        }
        // Reached only after a null lookup, for example with id 2131363386 if the TabLayout is
        // missing. The holder is never created with binding unset, because the constructor throws
        // instead.
        String name = root.getResources().getResourceName(+ id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
