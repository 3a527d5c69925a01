/*
 * Holds a row whose layout must contain one RecyclerView. The constructor inflates the row, finds
 * that view by id and wraps it with the root in a GiftTabBinding. If the view is absent, it throws
 * NullPointerException naming the id's resource.
 */
package app.profile.tabs;

import app.binding.GiftTabBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public final class CpRelationListHolder extends RecyclerView.ViewHolder {

    public final GiftTabBinding binding;

    public CpRelationListHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131559027, parent, false));

        View rootView = itemView;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363206, rootView);
        if (recyclerView == null) {
            String idName = rootView.getResources().getResourceName(2131363206);
            throw new NullPointerException("Missing required view with ID: ".concat(idName));
        }
        // The cast requires the inflated layout's top view to be a ConstraintLayout, or
        // ClassCastException is thrown.
        this.binding = new GiftTabBinding((ConstraintLayout) rootView, recyclerView, 1);
    }
}
