/*
 * Banner view holder that uses a UserInfoBinding's root as its item view and keeps the binding for
 * access to the child views.
 */
package app.find;

import app.binding.UserInfoBinding;

import app.banner.BannerViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBindingHolder extends BannerViewHolder {
    public final UserInfoBinding binding;

    public ItemBindingHolder(UserInfoBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
