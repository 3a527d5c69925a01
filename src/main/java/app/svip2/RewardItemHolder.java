/*
 * Builds row holders for the reward list. At construction it checks a layout for seven child views
 * and wraps the root, one image, a LinearLayout and two number texts in a RoomViewBinding.
 * SVipRewardAdapter later reads those views back through the binding's getters.
 */
package app.svip2;

import com.nw.nawa.voice.R;
import app.task.RoomViewBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

public final class RewardItemHolder extends RecyclerView.ViewHolder {
    public final RoomViewBinding binding;

    public RewardItemHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.app_3ca24b92535f9f97, parent, false));
    }

    private RewardItemHolder(View rootView) {
        super(rootView);
        this.binding = bindViews(rootView);
    }

    /**
     * Order matters: i is set to each ID before its lookup, so a null result stops the chain and
     * the exception reports that view's resource name. If every view up to tv_num is found but
     * tv_num_2 is missing, i holds R.id.tv_num_2.
     */
    private static RoomViewBinding bindViews(View rootView) {
        int i = 2131362595;
        if (((ImageView) AppUtils.findViewByIdRecursive(2131362595, rootView)) != null) {
            i = 2131362613;
            ImageView iv_cover = (ImageView) AppUtils.findViewByIdRecursive(2131362613, rootView);
            if (iv_cover != null) {
                i = 2131362614;
                if (((ImageView) AppUtils.findViewByIdRecursive(2131362614, rootView)) != null) {
                    i = 2131362889;
                    LinearLayout progressBar = (LinearLayout) AppUtils.findViewByIdRecursive(2131362889, rootView);
                    if (progressBar != null) {
                        i = R.id.tv_num;
                        TextView tv_num = (TextView) AppUtils.findViewByIdRecursive(R.id.tv_num, rootView);
                        if (tv_num != null) {
                            i = R.id.tv_num_2;
                            TextView tv_num_2 = (TextView) AppUtils.findViewByIdRecursive(R.id.tv_num_2, rootView);
                            if (tv_num_2 != null) {
                                i = R.id.tv_type;
                                if (((TextView) AppUtils.findViewByIdRecursive(R.id.tv_type, rootView)) != null) {
                                    // The root is cast to ConstraintLayout, so a layout with a
                                    // different root type fails here with ClassCastException
                                    // rather than with the NullPointerException below.
                                    return new RoomViewBinding((ConstraintLayout) rootView, iv_cover, progressBar, tv_num, tv_num_2, 11);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
