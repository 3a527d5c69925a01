/*
 * Banner holder whose item view is the PrizeItemBinding's root, keeping the binding for later
 * updates.
 */
package app.holders;

import app.binding.PrizeItemBinding;

import app.banner.BannerViewHolder;

public final class SimpleViewHolder extends BannerViewHolder {

    public final PrizeItemBinding binding;

    public SimpleViewHolder(PrizeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
