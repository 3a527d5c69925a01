package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The wallet page (R.layout.fragment_wallet): back and more buttons, the page background that
 * follows the selected tab, the title, and the tab strip over its pager.
 */
public final class PagerTabHolder implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    public PagerTabHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
                          @NonNull ImageView ivMore, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
                          @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivMore = ivMore;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /** The pager under the name some callers read. */
    @NonNull
    public ViewPager2 getPager() {
        return viewPager;
    }

    /** The page background, which shows the selected tab's image. */
    @NonNull
    public ImageView getIndicator() {
        return ivBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
