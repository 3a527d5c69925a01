package app.medal;

import app.binding.MultiTypeBinding;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holder for item_group_banner. Every listed view must exist, or construction throws.
 */
public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeBinding binding;

    public BannerViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.item_group_banner, parent, false));
        // id always holds the view being looked up, so the exception names the first one that is
        // missing.
        View view = this.itemView;
        int id = R.id.bannerView;
        BannerViewPager bannerViewPager = (BannerViewPager) AppUtils.findViewByIdRecursive(R.id.bannerView, view);
        if (bannerViewPager != null) {
            id = R.id.ivIcon1;
            // ivIcon1 is only checked for presence and is not kept in the binding.
            if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivIcon1, view)) != null) {
                id = R.id.div;
                ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.div, view);
                if (imageView != null) {
                    id = R.id.progressBar;
                    RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) AppUtils.findViewByIdRecursive(R.id.progressBar, view);
                    if (roundCornerProgressBar != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) AppUtils.findViewByIdRecursive(R.id.tab_layout, view);
                        if (tabLayout != null) {
                            id = R.id.tvTitle;
                            TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.tvTitle, view);
                            if (textView != null) {
                                id = R.id.tvValue;
                                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(R.id.tvValue, view);
                                if (textView2 != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager2 = (ViewPager2) AppUtils.findViewByIdRecursive(R.id.view_pager, view);
                                    if (viewPager2 != null) {
                                        // The root must be a ConstraintLayout. The argument order
                                        // must match MultiTypeBinding's constructor, since several
                                        // arguments share a type.
                                        this.binding = new MultiTypeBinding((ConstraintLayout) view, bannerViewPager, imageView, roundCornerProgressBar, tabLayout, textView, textView2, viewPager2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
