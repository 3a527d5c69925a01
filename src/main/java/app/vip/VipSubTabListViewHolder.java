/*
 * Wraps the row view returned by Q_2.i for the parent and a layout id. It stores the root
 * ConstraintLayout and its RecyclerView in a TargetView, which VipSubTabDelegate uses to host the
 * nested tag list. Construction throws, naming the missing id, when the RecyclerView is absent.
 */
package app.vip;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.view.TargetView;

import app.util2.AppUtils;

public final class VipSubTabListViewHolder extends RecyclerView.ViewHolder {
    public final TargetView binding;

    public VipSubTabListViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131559076, viewGroup, false));
    }

    private VipSubTabListViewHolder(View view) {
        super(view);
        TargetView targetView;
        // The root view itself must be a ConstraintLayout, or the cast in the TargetView call
        // fails.
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363230, view);
        if (recyclerView == null) {
            targetView = null;
        } else {
            targetView = new TargetView(11, (ConstraintLayout) view, recyclerView);
        }
        if (targetView != null) {
            this.binding = targetView;
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363230)));
        }
    }
}
