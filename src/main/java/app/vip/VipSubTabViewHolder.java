/*
 * Holds a RoomViewBinding and passes its root to BannerViewHolder, so that root must be a
 * BLConstraintLayout or the cast fails.
 */
package app.vip;

import app.task.RoomViewBinding;

import com.noober.background.view.BLConstraintLayout;

import app.banner.BannerViewHolder;

public final class VipSubTabViewHolder extends BannerViewHolder {
    public final RoomViewBinding binding;

    public VipSubTabViewHolder(RoomViewBinding roomViewBinding) {
        super((BLConstraintLayout) roomViewBinding.getRoot());
        this.binding = roomViewBinding;
    }
}
