/*
 * Builds a RecyclerView row holder that resolves an avatar image, a subtitle text and a title text
 * from the item view, in that order. It wraps them with the ConstraintLayout root in an
 * AvatarInfoBinding. A missing view ends construction with its id in the exception.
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

public final class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    public TitleSubtitleViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558782, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362308;
        ImageView imgAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, itemView);
        if (imgAvatar!= null) {
            viewId = 2131363585;
            TextView tvSubtitle = (TextView) AppUtils.findViewByIdRecursive(2131363585, itemView);
            if (tvSubtitle!= null) {
                viewId = 2131363644;
                TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                if (tvTitle!= null) {
                    // The subtitle fills the binding slot before the title, following lookup
                    // order; the other holders that build AvatarInfoBinding put different views in
                    // these slots.
                    this.binding = new AvatarInfoBinding((ConstraintLayout) itemView, imgAvatar, tvSubtitle, tvTitle, 5);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
