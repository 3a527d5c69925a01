package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/**
 * The discover page's activity banner: the banner, its indicator and the group that shows or hides
 * them together (app.room.ui.DispatchLambda kind 4 fills it with the room activities).
 */
public final class DiscoverBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final View groupBanner;
    public final View indicator;
    public final BannerViewPager<Object> banner;

    public DiscoverBannerBinding(@NonNull ConstraintLayout rootView, View groupBanner, View indicator,
            BannerViewPager<Object> banner) {
        this.rootView = rootView;
        this.groupBanner = groupBanner;
        this.indicator = indicator;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
