/*
 * Wraps the row view returned by Q_2.i for the parent and a layout id. The private constructor
 * finds the RecyclerView inside that row and keeps it, with the root, in a TargetView.
 * Construction either sets a non-null binding or throws.
 */
package app.vip;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.view.TargetView;

import app.util2.AppUtils;

public final class BannerRecyclerViewHolder extends RecyclerView.ViewHolder {
    public final TargetView binding;

    public BannerRecyclerViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131559028, viewGroup, false));
    }

    private BannerRecyclerViewHolder(View view) {
        super(view);
        TargetView bannerItemBinding;
        // The root must be a ConstraintLayout for the cast in the next step to succeed.
        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(2131363230, view);
        if (recyclerView == null) {
            bannerItemBinding = null;
        } else {
            bannerItemBinding = new TargetView(12, (ConstraintLayout) view, recyclerView);
        }
        if (bannerItemBinding != null) {
            this.binding = bannerItemBinding;
        } else {
            // A missing RecyclerView aborts construction, and the message gives the resource name
            // of the absent id.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363230)));
        }
    }
}
