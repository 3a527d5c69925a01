package com.nw.nawa.voice.weight.rewardlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.diff.DiffItem;
import app.diff.ItemMatcher;
import app.reward.GiftItem;
import app.reward.GiftUserMatcher;
import app.reward.RewardCleaner;

import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity;

/**
 * The reward column of a room: gifts put into the basket queue are shown one per row, at most
 * {@link #limit} rows at a time. Each row is a group whose item views are tagged with their gift
 * and enabled while they stay. A running combo (same gift from the same sender, as the adapter
 * matches them) adds its count to the shown row instead of taking a new one. The gift loop
 * ({@link RewardCleaner} type 1) takes a waiting gift every 300 ms and posts its show to the main
 * thread; the clear loop (type 0) every 200 ms sends the items whose stay has passed out with the
 * enlarge animation, whose end removes them.
 */
public class RewardLayout extends LinearLayout {
    /** The most rows shown at once. */
    public static int limit = 3;

    /** Where new gifts are put: the same queue the gift loop takes them from. */
    public static final class Basket {
        public final LinkedBlockingQueue<GiftItem> queue;

        Basket(LinkedBlockingQueue<GiftItem> queue) {
            this.queue = queue;
        }
    }

    /** The queue of gifts waiting for a row. */
    public LinkedBlockingQueue<GiftItem> queue = new LinkedBlockingQueue<>();
    /** The same waiting gifts, dropped when the room page closes. */
    public Object giftQueue = queue;
    public Basket basket = new Basket(queue);
    /** Tells which gifts are the same combo (an {@link ItemMatcher}). */
    public Object adapter;
    public ScheduledExecutorService giftExecutor;
    public ScheduledExecutorService clearExecutor;
    public Runnable showTask;
    public Runnable clearTask;
    public Object giftHolders;
    public Object animListener;
    public Object itemViews;
    /** The adapter, read when an item leaves (its holder gives the room page). */
    public Object listener;
    public Object widget;
    public Animation inAnimation;
    /** The leaving item's animation: set as the enlarge animation, played by ChildAnimationStarter. */
    public AnimationSet animationSet;
    private ScheduledFuture<?> giftLoop;
    private ScheduledFuture<?> clearLoop;

    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "RewardLayout");
        thread.setDaemon(true);
        return thread;
    };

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

    public AnimationSet getEnlargeAnimation() {
        return animationSet;
    }

    public void setEnlargeAnimation(AnimationSet animation) {
        animationSet = animation;
    }

    public void setGiftAdapter(Object adapter) {
        this.adapter = adapter;
        this.listener = adapter;
        startGiftLoop();
        startClearLoop();
    }

    /** Takes a waiting gift every 300 ms and posts its show (on the executor the page gave, or a new one). */
    public void startGiftLoop() {
        if (giftExecutor == null || giftExecutor.isShutdown()) {
            giftExecutor = Executors.newSingleThreadScheduledExecutor(DAEMON);
        }
        final RewardCleaner cleaner = new RewardCleaner(this, 1);
        if (giftLoop != null) {
            giftLoop.cancel(false);
        }
        giftLoop = giftExecutor.scheduleWithFixedDelay(cleaner::cleanup, 0, 300, TimeUnit.MILLISECONDS);
    }

    /** Every 200 ms the shown items are checked on the main thread for a passed stay. */
    public void startClearLoop() {
        if (clearExecutor == null || clearExecutor.isShutdown()) {
            clearExecutor = Executors.newSingleThreadScheduledExecutor(DAEMON);
        }
        final RewardCleaner cleaner = new RewardCleaner(this, 0);
        if (clearLoop != null) {
            clearLoop.cancel(false);
        }
        clearLoop = clearExecutor.scheduleWithFixedDelay(() -> post(cleaner::cleanup), 0, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Shows the gift (main thread): its combo's staying row gets its count added and its stay
     * renewed; else a row with no staying item shows it; with every row busy it waits in the queue.
     */
    public void showGift(GiftItem item) {
        long now = System.currentTimeMillis();
        ViewGroup free = null;
        int freeIndex = -1;
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup group = (ViewGroup) getChildAt(i);
            boolean busy = false;
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (!child.isEnabled()) {
                    continue;
                }
                busy = true;
                Object shown = child.getTag();
                if (shown instanceof GiftItem && sameCombo((GiftItem) shown, item)) {
                    GiftItem row = (GiftItem) shown;
                    row.setTheSendGiftSize(row.getTheSendGiftSize() + item.getTheSendGiftSize());
                    row.setTheLatestRefreshTime(now);
                    ((TextView) child).setText(rowText(row));
                    return;
                }
            }
            if (!busy && free == null) {
                free = group;
                freeIndex = i;
            }
        }
        if (free == null) {
            queue.offer(item);
            return;
        }
        item.setTheCurrentIndex(freeIndex);
        item.setTheLatestRefreshTime(now);
        TextView row = new TextView(getContext());
        row.setTag(item);
        row.setText(rowText(item));
        free.addView(row);
    }

    /** Removes an item whose leaving animation has ended (main thread). */
    public void removeItem(View item) {
        item.clearAnimation();
        if (item.getParent() instanceof ViewGroup) {
            ((ViewGroup) item.getParent()).removeView(item);
        }
    }

    private boolean sameCombo(GiftItem shown, GiftItem item) {
        if (adapter instanceof ItemMatcher && shown instanceof DiffItem && item instanceof DiffItem) {
            return ((ItemMatcher) adapter).areGiftsSame((DiffItem) shown, (DiffItem) item);
        }
        return new GiftUserMatcher(item.getTheGiftId(), item.getTheUserId()).test(shown);
    }

    /** The row: the sender's nick, the gift's name and the count. */
    private static String rowText(GiftItem item) {
        String nick = "";
        String gift = "";
        if (item instanceof ReceiveGiftEntity) {
            ReceiveGiftEntity entity = (ReceiveGiftEntity) item;
            nick = entity.getNick() != null ? entity.getNick() : "";
            if (entity.getGift() != null && entity.getGift().getGiftName() != null) {
                gift = entity.getGift().getGiftName();
            }
        }
        return nick + " " + gift + " x" + item.getTheSendGiftSize();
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
