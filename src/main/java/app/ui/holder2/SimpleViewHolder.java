/*
 * Inflates a row layout, binds it through IncludedLayoutBinding and uses the binding's root as the
 * holder's item view.
 */
package app.ui.holder2;

import app.binding.IncludedLayoutBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final IncludedLayoutBinding binding;

    public SimpleViewHolder(ViewGroup parent) {
        // attachToRoot false leaves attaching to RecyclerView, while parent still supplies the
        // layout params.
        this(IncludedLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131558756, parent, false)));
    }

    private SimpleViewHolder(IncludedLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
