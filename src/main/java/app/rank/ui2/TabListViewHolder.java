/*
 * Holder whose inflated root is itself the RecyclerView, handed to TabListBinding twice, once as
 * the root and once as the list.
 */
package app.rank.ui2;

import app.binding.TabListBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class TabListViewHolder extends RecyclerView.ViewHolder {
    public final TabListBinding binding;

    public TabListViewHolder(ViewGroup parent) {
        // requireNonNull throws NullPointerException with the message "rootView" if inflation
        // yields null. The cast below throws ClassCastException if the root is not a RecyclerView.
        super(Objects.requireNonNull(Q_2.i(parent, 2131559063, parent, false), "rootView"));
        View rootView = itemView;
        RecyclerView recyclerView = (RecyclerView) rootView;
        this.binding = new TabListBinding(recyclerView, recyclerView, 1);
    }
}
