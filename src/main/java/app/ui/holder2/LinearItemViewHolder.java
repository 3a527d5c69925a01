/*
 * Builds a RecyclerView row holder that finds an avatar image and one text view on the item view,
 * the text only once the image is found. Both are wrapped, with the LinearLayout root, in a
 * LinearItemBinding; if either is absent, the constructor throws with that view's id.
 */
package app.ui.holder2;

import app.binding.LinearItemBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearItemBinding binding;

    public LinearItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558753, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362308;
        ImageView imgAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, itemView);
        if (imgAvatar!= null) {
            viewId = 2131363644;
            TextView tvStatus = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
            if (tvStatus!= null) {
                // Casting itemView throws ClassCastException if the layout root is not a
                // LinearLayout.
                this.binding = new LinearItemBinding((LinearLayout) itemView, imgAvatar, tvStatus, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
