package app.agency.banner;

import app.banner.BannerViewHolder;
import app.task.RoomViewBinding;

/** A page of the agency banner (AgencyBannerDelegate): the views of view_agency_banner_item. */
public final class AgencyBannerViewHolder extends BannerViewHolder {
    public final RoomViewBinding binding;

    public AgencyBannerViewHolder(RoomViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
