package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class SVipPreviewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView previousView;

    @NonNull
    public final ImageView nextView;

    @NonNull
    public final BannerViewPager bannerPager;

    public SVipPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previousView, @NonNull ImageView nextView, @NonNull BannerViewPager bannerPager) {
        this.rootView = rootView;
        this.previousView = previousView;
        this.nextView = nextView;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
