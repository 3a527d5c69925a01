package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.RankTabBinding;

/**
 * The rank reward page (fragment_reward_rank): the region image and name, the region switch, the
 * tabs and the pager. The page's tab and region handlers read it as a RankTabBinding (pager, icon,
 * label, tabLayout).
 */
public final class RankRewardBinding extends RankTabBinding {
    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout regionLayout;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final ViewPager2 viewPager;

    public RankRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage, @NonNull LinearLayout regionLayout, @NonNull TabLayout tabLayout, @NonNull TextView regionText, @NonNull ViewPager2 viewPager) {
        super(rootView, viewPager, headerImage, regionText, tabLayout);
        this.headerImage = headerImage;
        this.regionLayout = regionLayout;
        this.regionText = regionText;
        this.viewPager = viewPager;
        // The region switch is the container the region picker opens from.
        this.tabContainer = regionLayout;
    }
}
