package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * VIP preview popup: a banner of the VIP levels.
 */
public final class VipPreviewBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bannerPager;

    public VipPreviewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.zhpan.bannerview.BannerViewPager bannerPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
