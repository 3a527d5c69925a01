/*
 * Builds a RecyclerView row holder that finds two text views on the item view, the second only if
 * the first exists. It wraps them with the root, cast to BLLinearLayout, in a
 * TextLinearItemBinding; a missing view throws with its id.
 */
package app.ui.holder2;

import app.binding.TextLinearItemBinding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.noober.background.view.BLLinearLayout;

public final class TextLinearViewHolder extends RecyclerView.ViewHolder {
    public final TextLinearItemBinding binding;

    public TextLinearViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558761, parent, false));
        // id of the view being looked up, reported if it is missing
        int viewId = 2131363506;
        TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363506, itemView);
        if (tvTitle!= null) {
            viewId = 2131363832;
            TextView tvType = (TextView) AppUtils.findViewByIdRecursive(2131363832, itemView);
            if (tvType!= null) {
                // A root that is not a BLLinearLayout fails this cast with ClassCastException
                // instead of the missing-view message.
                this.binding = new TextLinearItemBinding((BLLinearLayout) itemView, tvTitle, tvType, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(viewId)));
    }
}
