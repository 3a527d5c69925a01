/*
 * Banner holder for an EntranceEffectPlayer. Its root must be a ConstraintLayout, or the cast
 * fails at construction.
 */
package app.holders;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.room2.EntranceEffectPlayer;

import app.banner.BannerViewHolder;

public final class ResourceViewHolder extends BannerViewHolder {

    public final EntranceEffectPlayer binding;

    public ResourceViewHolder(EntranceEffectPlayer binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
