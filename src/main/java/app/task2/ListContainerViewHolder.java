/*
 * Creates a RecyclerView row holder whose item view comes from Q_2.i with the gift_list_container
 * layout, and wraps the root and its gift_list_recycler child in a GiftTabBinding.
 */
package app.task2;

import app.binding.GiftTabBinding;
import app.view.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import com.nw.nawa.voice.R;

public final class ListContainerViewHolder extends RecyclerView.ViewHolder {
    public final GiftTabBinding binding;
    public ListContainerViewHolder(ViewGroup viewGroup) {
        super(Q_2.i(viewGroup, R.layout.gift_list_container, viewGroup, false));
        GiftTabBinding binding;
        View view = itemView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.gift_list_recycler, view);
        // A missing recycler throws NullPointerException naming the resource, so a broken layout
        // fails when the holder is built.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.gift_list_recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        binding = new GiftTabBinding(constraintLayout, recyclerView, 2);
        this.binding = binding;
    }
}
