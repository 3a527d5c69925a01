package banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/** The gift board's banner row: its root and the banner pager that shows type-32 gift banners. */
public final class BannerItemBinding implements ViewBinding {
    /** Which layout this binding holds (the number its creator passes). */
    public final int kind;
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final BannerViewPager<?> pager;

    public BannerItemBinding(int kind, @NonNull ConstraintLayout rootView, @NonNull BannerViewPager<?> pager) {
        this.kind = kind;
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
