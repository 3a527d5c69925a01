/*
 * Wraps a MultiTypeBinding as a banner view holder, and its root must be a ConstraintLayout or
 * construction fails with ClassCastException.
 */
package app.svip2;

import app.binding.MultiTypeBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.BannerViewHolder;

public final class BindingHolder extends BannerViewHolder {
    public final MultiTypeBinding binding;

    public BindingHolder(MultiTypeBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
