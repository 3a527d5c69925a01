/*
 * Builds a RecyclerView row holder that resolves an avatar image, a second image, a status text
 * and a title text from the item view, in that order. It then wraps the avatar, both texts and the
 * ConstraintLayout root in an AvatarInfoBinding. The chain halts at the first missing view and
 * reports its id.
 */
package app.ui.holder2;

import app.binding.AvatarInfoBinding;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    public ImageTextViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558755, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362308;
        ImageView imgAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, itemView);
        if (imgAvatar!= null) {
            viewId = 2131362443;
            // The second image has to exist for the holder to build, but only its presence is
            // tested and it is not kept.
            if ((ImageView) AppUtils.findViewByIdRecursive(2131362443, itemView)!= null) {
                viewId = 2131363581;
                TextView tvStatus = (TextView) AppUtils.findViewByIdRecursive(2131363581, itemView);
                if (tvStatus!= null) {
                    viewId = 2131363644;
                    TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                    if (tvTitle!= null) {
                        this.binding = new AvatarInfoBinding((ConstraintLayout) itemView, imgAvatar, tvStatus, tvTitle, 3);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
