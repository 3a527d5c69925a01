/*
 * Row holder for the message list: its constructor finds three required child views in the item
 * view and wraps them with the root in a PrizeItemBinding, failing at once if a view is missing.
 */
package app.share2;

import app.binding.PrizeItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;

import app.util2.AppUtils;

public final class MessageItemHolder extends RecyclerView.ViewHolder {
    public final PrizeItemBinding binding;

    public MessageItemHolder(@NonNull ViewGroup parent) {
        super(Q_2.i(parent, R.layout.message, parent, false));

        // viewId always holds the ID being looked up, so when a lookup returns null it still names
        // that view for the error below; a view of the wrong type fails the cast instead.
        View rootView = this.itemView;
        int viewId = R.id.tv_price;
        ImageView iconImageView = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
        if (iconImageView != null) {
            viewId = R.id.tv_spend;
            ImageView statusImageView = (ImageView) AppUtils.findViewByIdRecursive(viewId, rootView);
            if (statusImageView != null) {
                viewId = R.id.tv_upLine;
                TextView nameTextView = (TextView) AppUtils.findViewByIdRecursive(viewId, rootView);
                if (nameTextView != null) {
                    // The root is cast to ConstraintLayout, so the message layout must have one at
                    // its top.
                    this.binding = new PrizeItemBinding((ConstraintLayout) rootView, iconImageView,
                            statusImageView, nameTextView, 5);
                    return;
                }
            }
        }
        // Example: if tv_price and tv_spend are found but tv_upLine is not, the message ends with
        // the resource name of tv_upLine.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
