/*
 * Recycler view holder built the same way as ProfileViewHolder: it inflates a FamilyTabBinding
 * from the parent's context and keeps it, with its root as the item view.
 */
package app.ui.holder;

import app.binding.FamilyTabBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileViewHolderAlt extends RecyclerView.ViewHolder {
    public final FamilyTabBinding binding;

    public ProfileViewHolderAlt(ViewGroup viewGroup) {
        this(FamilyTabBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    private ProfileViewHolderAlt(FamilyTabBinding profileBinding) {
        super(profileBinding.getRoot());
        this.binding = profileBinding;
    }
}
