package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView svipCurImgLv;

    @NonNull
    public final ImageView svipCurImgRank;

    @NonNull
    public final ImageView svipLeftImgLv;

    @NonNull
    public final ImageView svipLeftImgRank;

    @NonNull
    public final ImageView svipRightImgLv;

    @NonNull
    public final ImageView svipRightImgRank;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView svipLevelRv;

    @NonNull
    public final View viewTopBg;

    @NonNull
    public final ViewPager2 svipVp;

    public PagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView svipCurImgLv, @NonNull ImageView svipCurImgRank, @NonNull ImageView svipLeftImgLv, @NonNull ImageView svipLeftImgRank, @NonNull ImageView svipRightImgLv, @NonNull ImageView svipRightImgRank, @NonNull NestedScrollView scrollView, @NonNull RecyclerView svipLevelRv, @NonNull View viewTopBg, @NonNull ViewPager2 svipVp) {
        this.rootView = rootView;
        this.svipCurImgLv = svipCurImgLv;
        this.svipCurImgRank = svipCurImgRank;
        this.svipLeftImgLv = svipLeftImgLv;
        this.svipLeftImgRank = svipLeftImgRank;
        this.svipRightImgLv = svipRightImgLv;
        this.svipRightImgRank = svipRightImgRank;
        this.scrollView = scrollView;
        this.svipLevelRv = svipLevelRv;
        this.viewTopBg = viewTopBg;
        this.svipVp = svipVp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
