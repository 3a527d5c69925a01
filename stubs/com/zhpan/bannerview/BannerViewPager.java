// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a container that pages its
// banner views with an inner ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The pager that shows the banner pages. */
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Shows page [item], moving there smoothly; out-of-range pages are clamped by ViewPager2. */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, true);
    }
}
