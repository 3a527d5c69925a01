// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): a container that pages its
// banner views with an inner ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Method;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private Lifecycle lifecycle;
    private OnPageClickListener onPageClickListener;

    /** Told which page was tapped. */
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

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

    /** Shows page [item], smoothly when [smoothScroll] is set. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return viewPager.getAdapter();
    }

    /** The lifecycle the banner follows (kept; paging needs no timer here). */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    public OnPageClickListener getOnPageClickListener() {
        return onPageClickListener;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    /** Shows the pages of data through the adapter set before. */
    public void create(List<? extends T> data) {
        refreshData(data);
    }

    /** Hands data to the adapter (its setData(List)) and shows the first page. */
    public void refreshData(List<? extends T> data) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) return;
        try {
            Method setData = adapter.getClass().getMethod("setData", List.class);
            setData.invoke(adapter, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(adapter.getClass().getName() + " takes no setData(List)", e);
        }
    }
}
