package com.nw.nawa.voice.weight.rewardlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.reward.GiftItem;

/**
 * The combo-gift column of a room: gifts put into the basket queue are shown one per row, at most
 * {@link #limit} rows at a time. A running combo (same gift from the same user) updates its row
 * instead of taking a new one; a row leaves once its item's stay time has passed since its last
 * refresh. The rows' views come from the gift adapter.
 */
public class RewardLayout extends LinearLayout {
    /** The most rows shown at once. */
    public static int limit = 3;

    /** Makes and updates the row views of the gifts. */
    public interface GiftAdapter {
        /** A new row view for the gift. */
        View onCreateView(View reuse, GiftItem item);

        /** Updates a row that is showing the same combo. */
        void onUpdate(View view, GiftItem item);

        /** Whether two items are the same combo. */
        boolean checkUnique(GiftItem first, GiftItem second);
    }

    /** Where new gifts are put; the show loop takes them out. */
    public static final class Basket {
        public final LinkedBlockingQueue<Object> queue;

        Basket(LinkedBlockingQueue<Object> queue) {
            this.queue = queue;
        }
    }

    public final LinkedBlockingQueue<Object> giftEntries = new LinkedBlockingQueue<>();
    /** The queue of gifts waiting for a row. */
    public LinkedBlockingQueue<GiftItem> queue = new LinkedBlockingQueue<>();
    /** The same waiting gifts, dropped when the room page closes. */
    public Object giftQueue = queue;
    public Basket basket = new Basket(giftEntries);
    public Object adapter;
    public ScheduledExecutorService giftExecutor;
    public ScheduledExecutorService clearExecutor;
    public Runnable showTask;
    public Runnable clearTask;
    public Object giftHolders;
    public Object animListener;
    public Object itemViews;
    public Object listener;
    public Object widget;
    public Animation inAnimation;
    public AnimationSet animationSet;
    public Animation enlargeAnimation;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < limit; i++) {
            addView(new FrameLayout(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setGiftAdapter(Object adapter) {
        this.adapter = adapter;
        startGiftLoop();
        startClearLoop();
    }

    /** Starts taking gifts from the basket every 300 ms and showing them. */
    public void startGiftLoop() {
        if (giftExecutor != null && !giftExecutor.isShutdown()) {
            giftExecutor.shutdownNow();
        }
        giftExecutor = Executors.newSingleThreadScheduledExecutor();
        final Runnable task = showTask != null ? showTask : this::takeNext;
        giftExecutor.scheduleWithFixedDelay(task, 0, 300, TimeUnit.MILLISECONDS);
    }

    /** Starts removing rows whose stay has passed, every 200 ms. */
    public void startClearLoop() {
        if (clearExecutor != null && !clearExecutor.isShutdown()) {
            clearExecutor.shutdownNow();
        }
        clearExecutor = Executors.newSingleThreadScheduledExecutor();
        final Runnable task = clearTask != null ? clearTask : () -> post(this::removeExpired);
        clearExecutor.scheduleWithFixedDelay(task, 0, 200, TimeUnit.MILLISECONDS);
    }

    private void takeNext() {
        Object entry = giftEntries.poll();
        if (entry instanceof GiftItem) {
            queue.offer((GiftItem) entry);
        }
        final GiftItem item = queue.peek();
        if (item != null) {
            post(() -> {
                if (showGift(item)) {
                    queue.remove(item);
                }
            });
        }
    }

    /** Shows the gift in its combo's row or a free row; false when every row is busy. */
    public boolean showGift(GiftItem item) {
        if (!(adapter instanceof GiftAdapter)) {
            return true;
        }
        GiftAdapter giftAdapter = (GiftAdapter) adapter;
        FrameLayout free = null;
        for (int i = 0; i < getChildCount(); i++) {
            FrameLayout row = (FrameLayout) getChildAt(i);
            View shown = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            if (shown != null && shown.getTag() instanceof GiftItem && giftAdapter.checkUnique((GiftItem) shown.getTag(), item)) {
                item.setTheLatestRefreshTime(System.currentTimeMillis());
                shown.setTag(item);
                giftAdapter.onUpdate(shown, item);
                return true;
            }
            if (shown == null && free == null) {
                free = row;
            }
        }
        if (free == null) {
            return false;
        }
        item.setTheLatestRefreshTime(System.currentTimeMillis());
        View view = giftAdapter.onCreateView(null, item);
        view.setTag(item);
        free.addView(view);
        if (inAnimation != null) {
            view.startAnimation(inAnimation);
        }
        return true;
    }

    /** Removes the rows whose item has stayed its time since the last refresh. */
    public void removeExpired() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup row = (ViewGroup) getChildAt(i);
            for (int j = row.getChildCount() - 1; j >= 0; j--) {
                View child = row.getChildAt(j);
                Object tag = child.getTag();
                if (tag instanceof GiftItem && now - ((GiftItem) tag).getTheLatestRefreshTime() >= ((GiftItem) tag).getTheGiftStay()) {
                    row.removeViewAt(j);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (giftExecutor != null) {
            giftExecutor.shutdownNow();
        }
        if (clearExecutor != null) {
            clearExecutor.shutdownNow();
        }
        super.onDetachedFromWindow();
    }
}
