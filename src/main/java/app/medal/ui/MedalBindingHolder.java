/*
 * Wraps a RoomGiftOverlay binding in a BannerViewHolder whose item view is the binding's root cast
 * to ConstraintLayout, so that root must be one.
 */
package app.medal.ui;

import app.binding.apply.RoomGiftOverlay;
import app.banner.BannerViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MedalBindingHolder extends BannerViewHolder {
    public final RoomGiftOverlay binding;

    public MedalBindingHolder(final RoomGiftOverlay binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
