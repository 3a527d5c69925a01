/*
 * Banner holder for a DalvoTecItemBinding. Its root is cast to ConstraintLayout for the item view,
 * so any other root type throws.
 */
package app.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch2.DalvoTecItemBinding;

import app.banner.BannerViewHolder;

public final class LayoutViewHolder extends BannerViewHolder {

    public final DalvoTecItemBinding binding;

    public LayoutViewHolder(DalvoTecItemBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
