package app.callback;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.BannerItemBinding;
import app.holder.BannerViewHolder;

public final class BannerItemHolder extends BannerViewHolder {

    public final BannerItemBinding binding;

    public BannerItemHolder(BannerItemBinding binding) {
        // The binding root must be a ConstraintLayout, or this cast throws ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
