package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The rank reward and rule page (fragment_rank_reward): the back button, the tabs and the pager.
 */
public final class FragmentRankRewardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRankRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The pager, under the name the tab listeners read. */
    public ViewPager2 getPager() {
        return viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
