/*
 * Builds a RecyclerView row holder whose constructor looks up a frame, three images and three
 * texts on the item view one after another, stopping at the first absent one. All seven views are
 * passed, with the ConstraintLayout root, into a SwitchableItemBinding.
 */
package app.ui.holder2;

import app.binding.SwitchableItemBinding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class FrameItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Non-null on every constructed holder, since the constructor either assigns it once or
     * throws.
     */
    public final SwitchableItemBinding binding;

    public FrameItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558759, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131362191;
        FrameLayout flFrame = (FrameLayout) AppUtils.findViewByIdRecursive(2131362191, itemView);
        if (flFrame!= null) {
            viewId = 2131362429;
            ImageView ivImg = (ImageView) AppUtils.findViewByIdRecursive(2131362429, itemView);
            if (ivImg!= null) {
                viewId = 2131362431;
                ImageView ivLogo = (ImageView) AppUtils.findViewByIdRecursive(2131362431, itemView);
                if (ivLogo!= null) {
                    viewId = 2131362707;
                    ImageView ivStatus = (ImageView) AppUtils.findViewByIdRecursive(2131362707, itemView);
                    if (ivStatus!= null) {
                        viewId = 2131363526;
                        TextView tvNum = (TextView) AppUtils.findViewByIdRecursive(2131363526, itemView);
                        if (tvNum!= null) {
                            viewId = 2131363644;
                            TextView tvOff = (TextView) AppUtils.findViewByIdRecursive(2131363644, itemView);
                            if (tvOff!= null) {
                                viewId = 2131363820;
                                TextView tvOn = (TextView) AppUtils.findViewByIdRecursive(2131363820, itemView);
                                if (tvOn!= null) {
                                    // The views are passed in the same order they were resolved.
                                    // The root cast throws ClassCastException if the layout root
                                    // is not a ConstraintLayout.
                                    this.binding = new SwitchableItemBinding((ConstraintLayout) itemView, flFrame, ivImg, ivLogo, ivStatus, tvNum, tvOff, tvOn, 1);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here, and viewId then names the lookup that failed; for example, an
        // absent tvNum reports the fifth id rather than the first.
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
