package app.find;

import app.task.RoomViewBinding;

import app.banner.BannerViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootBindingHolder extends BannerViewHolder {
    public final RoomViewBinding binding;

    public RootBindingHolder(RoomViewBinding binding) {
        // binding.first (the root) must be a ConstraintLayout; any other root fails this cast.
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
