/*
 * Banner view holder that keeps the generated item binding and passes its root, cast to
 * ConstraintLayout, up as the holder's item view.
 */
package app.callback;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner.BannerItemBinding;
import app.banner.BannerViewHolder;

public final class BannerItemHolder extends BannerViewHolder {

    public final BannerItemBinding binding;

    public BannerItemHolder(BannerItemBinding binding) {
        super((ConstraintLayout) binding.getRoot());
        this.binding = binding;
    }
}
