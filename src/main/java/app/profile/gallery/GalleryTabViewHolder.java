/*
 * Holder that inflates a FamilyTabBinding into the parent's context and uses its root as the item
 * view; the binding stays on the holder so bind code can reach the tab's child views.
 */
package app.profile.gallery;

import app.binding.FamilyTabBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryTabViewHolder extends RecyclerView.ViewHolder {

    public final FamilyTabBinding binding;

    public GalleryTabViewHolder(ViewGroup parent) {
        this(FamilyTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    private GalleryTabViewHolder(FamilyTabBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
