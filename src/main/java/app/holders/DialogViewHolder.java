/*
 * Banner holder whose item view is the BannerItemBinding's root; the binding is kept for setting
 * page contents.
 */
package app.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.item.BannerItemBinding;

import app.banner.BannerViewHolder;

public final class DialogViewHolder extends BannerViewHolder {

    public final BannerItemBinding binding;

    public DialogViewHolder(BannerItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
