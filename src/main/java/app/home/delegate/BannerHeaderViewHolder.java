/*
 * Header view holder that inflates its layout and binds the views it needs into a RoomGiftOverlay,
 * throwing if any required view is absent.
 */
package app.home.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;

import app.binding.apply.RoomGiftOverlay;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class BannerHeaderViewHolder extends RecyclerView.ViewHolder {
    public final RoomGiftOverlay binding;

    public BannerHeaderViewHolder(ViewGroup viewGroup) {
        // The view handed to super becomes itemView, which bind reads next.
        super(Q_2.i(viewGroup, 2131559032, viewGroup, false));

        this.binding = bind(this.itemView);
    }

    /**
     * Looks up each view in turn and stores the id of the current lookup in id, so a miss at any
     * step throws with that view's resource name. For example, if the fourth lookup returns null,
     * the message names the RecyclerView's id, not the first id.
     */
    private static RoomGiftOverlay bind(View rootView) {
        int id = 2131362344;

        // The first view is only checked for presence; it is not passed to RoomGiftOverlay.
        if ((ImageView) AppUtils.findViewByIdRecursive(id, rootView) != null) {
            id = 2131362736;
            ImageView icon = (ImageView) AppUtils.findViewByIdRecursive(id, rootView);
            if (icon != null) {
                id = 2131362927;
                LinearLayout list = (LinearLayout) AppUtils.findViewByIdRecursive(id, rootView);
                if (list != null) {
                    id = 2131363214;
                    RecyclerView recycler = (RecyclerView) AppUtils.findViewByIdRecursive(id, rootView);
                    if (recycler != null) {
                        id = R.id.tv_amount;
                        TextView title = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
                        if (title != null) {
                            id = 2131363829;
                            TextView subtitle = (TextView) AppUtils.findViewByIdRecursive(id, rootView);
                            if (subtitle != null) {
                                id = 2131364042;
                                BannerViewPager banner = (BannerViewPager) AppUtils.findViewByIdRecursive(id, rootView);
                                if (banner != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new RoomGiftOverlay((ConstraintLayout) rootView, icon, list, recycler, title, subtitle, banner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
