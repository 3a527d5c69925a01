/*
 * Builds a RecyclerView row holder that contains a nested RecyclerView. It resolves that list and
 * a title text from the item view, the title only after the list is found, and wraps both with the
 * ConstraintLayout root in a CombViews object.
 */
package app.ui.holder2;

import app.views.CombViews;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final CombViews binding;

    public RecyclerViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558757, parent, false));
        // id of the view being looked up, reported if it is missing
        int i = 2131363227;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363227,itemView);
        if (recyclerView!= null) {
            i = 2131363597;
            TextView tvTitle = (TextView) AppUtils.findViewByIdRecursive(2131363597,itemView);
            if (tvTitle!= null) {
                // The last two arguments are the same fixed values for every holder of this class.
                CombViews combViews = new CombViews((ConstraintLayout) itemView, recyclerView, tvTitle, 6, false);
                this.binding = combViews;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(this.itemView.getResources().getResourceName(i)));
    }
}
