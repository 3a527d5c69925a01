/*
 * Builds a RecyclerView row holder whose constructor resolves ten child views of the item view in
 * a set order, among them a MarqueeTextView. It hands all ten, plus the ConstraintLayout root, to
 * a MarqueeItemBinding. Lookups are chained so each runs only after the previous one succeeded,
 * and the first missing view aborts construction with its id.
 */
package app.ui.holder2;

import app.binding.MarqueeItemBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.nw.nawa.voice.weight.MarqueeTextView;

public final class MarqueeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only on the success path, so any holder that finishes construction has a non-null
     * binding.
     */
    public final MarqueeItemBinding binding;

    public MarqueeViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558754, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362308;
        // Seven ImageView lookups come first, then the texts. This order decides which id is
        // reported when several views are missing, since only the earliest absent one is named.
        ImageView imgAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, itemView);
        if (imgAvatar!= null) {
            viewId = 2131362480;
            ImageView ivLat = (ImageView) AppUtils.findViewByIdRecursive(2131362480, itemView);
            if (ivLat!= null) {
                viewId = 2131362559;
                ImageView ivLng = (ImageView) AppUtils.findViewByIdRecursive(2131362559, itemView);
                if (ivLng!= null) {
                    viewId = 2131362648;
                    ImageView ivMic = (ImageView) AppUtils.findViewByIdRecursive(2131362648, itemView);
                    if (ivMic!= null) {
                        viewId = 2131362657;
                        ImageView ivType = (ImageView) AppUtils.findViewByIdRecursive(2131362657, itemView);
                        if (ivType!= null) {
                            viewId = 2131362669;
                            ImageView ivUser = (ImageView) AppUtils.findViewByIdRecursive(2131362669, itemView);
                            if (ivUser!= null) {
                                viewId = 2131362744;
                                ImageView ivVip = (ImageView) AppUtils.findViewByIdRecursive(2131362744, itemView);
                                if (ivVip!= null) {
                                    viewId = 2131363581;
                                    TextView tvStatus = (TextView) AppUtils.findViewByIdRecursive(2131363581, itemView);
                                    if (tvStatus!= null) {
                                        viewId = 2131363621;
                                        // This lookup needs the MarqueeTextView type; a plain
                                        // TextView under this id passes the lookup but fails the
                                        // cast with ClassCastException.
                                        MarqueeTextView tvText = (MarqueeTextView) AppUtils.findViewByIdRecursive(2131363621, itemView);
                                        if (tvText!= null) {
                                            viewId = 2131363644;
                                            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                                            if (tvTitle!= null) {
                                                // Views are passed in lookup order, so adding or
                                                // removing a view means editing both the lookup
                                                // chain and this argument list together.
                                                this.binding = new MarqueeItemBinding((ConstraintLayout) itemView, imgAvatar, ivLat, ivLng, ivMic, ivType, ivUser, ivVip, tvStatus, tvText, tvTitle, 0);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with ivVip absent, viewId holds the seventh id, and tvStatus and the later
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
