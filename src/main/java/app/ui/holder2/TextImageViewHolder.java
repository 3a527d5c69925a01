/*
 * Builds a RecyclerView row holder that resolves five child views of the item view in order: an
 * avatar image, three texts and a BLTextView. It wraps the avatar, two of the texts and the
 * ConstraintLayout root in an AvatarInfoBinding. The first missing view stops the chain, and its
 * id goes into the exception message.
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

import com.noober.background.view.BLTextView;

public final class TextImageViewHolder extends RecyclerView.ViewHolder {
    public final AvatarInfoBinding binding;

    public TextImageViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558751, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362308;
        ImageView imgAvatar = (ImageView) AppUtils.findViewByIdRecursive(2131362308, itemView);
        if (imgAvatar!= null) {
            viewId = 2131363462;
            // This text must exist, yet only its presence is tested and it is not kept, as with
            // the BLTextView further down.
            if ((TextView) AppUtils.findViewByIdRecursive(2131363462, itemView)!= null) {
                viewId = 2131363581;
                TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363581, itemView);
                if (tvTitle!= null) {
                    viewId = 2131363644;
                    TextView tvUser = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                    if (tvUser!= null) {
                        viewId = 2131363687;
                        if ((BLTextView) AppUtils.findViewByIdRecursive(2131363687, itemView)!= null) {
                            this.binding = new AvatarInfoBinding((ConstraintLayout) itemView, imgAvatar, tvTitle, tvUser, 2);
                            return;
                        }
                    }
                }
            }
        }
        // Example: if tvUser is absent, the message names the fourth id.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
