/*
 * Builds a RecyclerView holder whose itemView is the view Q_2.i returns for layout_refresh_list,
 * then looks up six required child views by ID. The lookups run in a fixed nested order, and each
 * one runs only if the one before it succeeded. When all six are found they are packed with the
 * root into a RoomGiftOverlay binding. If any is missing, construction fails with an exception
 * naming that ID.
 */
package app.message;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.apply.RoomGiftOverlay;
import app.util2.AppUtils;

import com.noober.background.view.BLTextView;
import com.nw.nawa.voice.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final RoomGiftOverlay binding;

    public ItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.layout_refresh_list, parent, false));
        // i always holds the ID of the lookup in progress, so the failure message names the first
        // missing view. For example, a null result for ll_live_date leaves i equal to
        // R.id.ll_live_date.
        int i = R.id.filter_recycler_view;
        ImageView imageViewFindViewByIdRecursive = (ImageView) AppUtils.findViewByIdRecursive(R.id.filter_recycler_view, this.itemView);
        if (imageViewFindViewByIdRecursive != null) {
            i = R.id.id_fl_title_container;
            TextView textViewFindViewByIdRecursive = (TextView) AppUtils.findViewByIdRecursive(R.id.id_fl_title_container, this.itemView);
            if (textViewFindViewByIdRecursive != null) {
                i = R.id.ll_live;
                BLTextView bLTextViewFindViewByIdRecursive = (BLTextView) AppUtils.findViewByIdRecursive(R.id.ll_live, this.itemView);
                if (bLTextViewFindViewByIdRecursive != null) {
                    i = R.id.ll_live_date;
                    TextView textViewFindViewByIdRecursive2 = (TextView) AppUtils.findViewByIdRecursive(R.id.ll_live_date, this.itemView);
                    if (textViewFindViewByIdRecursive2 != null) {
                        i = R.id.ll_live_number;
                        TextView textViewFindViewByIdRecursive3 = (TextView) AppUtils.findViewByIdRecursive(R.id.ll_live_number, this.itemView);
                        if (textViewFindViewByIdRecursive3 != null) {
                            i = R.id.rtv_live_money;
                            TextView textViewFindViewByIdRecursive4 = (TextView) AppUtils.findViewByIdRecursive(R.id.rtv_live_money, this.itemView);
                            if (textViewFindViewByIdRecursive4 != null) {
                                // The root itemView is cast to ConstraintLayout, so the layout's
                                // top view must be one. Returning here is the only way to skip the
                                // throw below.
                                this.binding = new RoomGiftOverlay((ConstraintLayout) this.itemView, imageViewFindViewByIdRecursive, textViewFindViewByIdRecursive, bLTextViewFindViewByIdRecursive, textViewFindViewByIdRecursive2, textViewFindViewByIdRecursive3, textViewFindViewByIdRecursive4, 4);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null. getResourceName turns the stored ID
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i)));
    }
}
