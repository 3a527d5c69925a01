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
    private boolean canLoop;

    /** Told which page was tapped. */
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // As the library's page adapter does: while a page click listener is set, a tap on a page tells it the page.
        ((RecyclerView) viewPager.getChildAt(0)).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override public void onChildViewAttachedToWindow(android.view.View page) {
                if (onPageClickListener != null) page.setOnClickListener(v -> onPageClickListener.onPageClick(v, getCurrentItem()));
            }
            @Override public void onChildViewDetachedFromWindow(android.view.View page) {
            }
        });
    }

    /** The pager that shows the banner pages. */
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(i = adapter);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Shows page [item], moving there smoothly; out-of-range pages wrap round when looping, else ViewPager2 clamps them. */
    public void setCurrentItem(int item) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (canLoop && count > 0) item = (item % count + count) % count;
        viewPager.setCurrentItem(item, true);
    }

    /** Whether paging past the last page goes on to the first (and back from the first to the last). */
    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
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

    /** Pages on by itself every 3 s, from the last page back to the first. */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count < 2) return;
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, 3000L);
        }
    };

    /** Starts paging by itself (again from now); a banner of one page stays still. */
    public void startLoop() {
        stopLoop();
        postDelayed(loopTask, 3000L);
    }

    public void stopLoop() {
        removeCallbacks(loopTask);
    }

    /** Drops the default page transformer; this stand-in sets none, so only added ones act. */
    public void removeDefaultPageTransformer() {
    }

    /** Shows the pages of data through the adapter set before. */
    public void create(List<? extends T> data) {
        if (i != null && viewPager.getAdapter() != i) viewPager.setAdapter(i);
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

    // The members below are reached by the discover page under the library's compiled names.
    /** The inner pager. */
    public final ViewPager2 f;
    /** The adapter that create() puts on the pager. */
    public RecyclerView.Adapter<?> i;
    /** Whether d is the banner's own indicator view (set with it). */
    public boolean b;
    public android.view.View d;
    /** The banner's options: a() holds the flag l and the indicator sizes m (g height, h gap, i and j slider widths). */
    public final Options g = new Options();

    public static final class Options {
        public boolean l;
        public final Indicator m = new Indicator();
        public Options a() { return this; }
    }

    public static final class Indicator {
        public int g, h, i, j;
    }

    public void f(Lifecycle lifecycle) { setLifecycleRegistry(lifecycle); }

    public void h(OnPageClickListener listener) { setOnPageClickListener(listener); }

    public void c(List<? extends T> data) { create(data); }

    /** Called before the adapter is set (GUESS: drops the default page transformer). */
    public void i() { removeDefaultPageTransformer(); }
}
