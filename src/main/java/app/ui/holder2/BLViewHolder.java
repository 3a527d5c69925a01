/*
 * Builds a RecyclerView row holder whose constructor resolves three child views of the item view
 * in a fixed order, each only after the previous one was found, and wraps the icon, title and
 * ConstraintLayout root in an IconLabelBinding. The first missing view stops the chain, and its id
 * is reported.
 */
package app.ui.holder2;

import app.binding.IconLabelBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLView;

public final class BLViewHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    public BLViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558758, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362613;
        ImageView imgIcon = (ImageView) AppUtils.findViewByIdRecursive(2131362613, itemView);
        if (imgIcon!= null) {
            viewId = 2131363644;
            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
            if (tvTitle!= null) {
                viewId = 2131363945;
                // The third view must be present for construction to succeed, but only its
                // presence is tested; the binding is never given it.
                if ((BLView) AppUtils.findViewByIdRecursive(2131363945, itemView)!= null) {
                    this.binding = new IconLabelBinding((ConstraintLayout) itemView, imgIcon, tvTitle, 2);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
