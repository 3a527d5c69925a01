/*
 * Recycler view holder whose item is a FamilyTabBinding inflated with the parent's context. The
 * private constructor stores the binding and gives its root to the base holder.
 */
package app.ui.holder;

import app.binding.FamilyTabBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final FamilyTabBinding binding;

    public ProfileViewHolder(ViewGroup viewGroup) {
        this(FamilyTabBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    private ProfileViewHolder(FamilyTabBinding profileBinding) {
        super(profileBinding.getRoot());
        this.binding = profileBinding;
    }
}
