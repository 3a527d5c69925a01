/*
 * Work on a RewardLayout chosen by type. A nonzero type takes one GiftItem from the layout's queue
 * and posts a SeatAnimationTask with code 11 for it. Type zero scans every child group for expired
 * gift views and posts a DeferredAction2 for each. Exceptions in either branch are logged and not
 * rethrown.
 */
package app.reward;

import app.dialogs.DeferredAction2;

import app.common.Logger2;

import android.view.View;
import android.view.ViewGroup;

import com.nw.nawa.voice.weight.rewardlayout.RewardLayout;

import app.handler.SeatAnimationTask;

public final class RewardCleaner
{
    public final int type;
    public final RewardLayout layout;

    public RewardCleaner(RewardLayout giftLayout, int type) {
        this.type = type;
        layout = giftLayout;
    }

    public void cleanup() {
        final int type = this.type;
        RewardLayout layout = this.layout;
        if (type != 0) {
            int limit = RewardLayout.limit;
            try {
                // keeps the InterruptedException handler valid for the compiler
                if (false) {
                    throw (InterruptedException) null;
                }
                // When poll yields null, nothing is posted.
                GiftItem item = layout.queue.poll();
                if (item != null) {
                    layout.post(new SeatAnimationTask(11, layout, item));
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so code further up the call stack can still see the
                // interruption.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                Logger2.log(e);
            }
            return;
        }
        int limit = RewardLayout.limit;
        try {
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Each direct child is cast to ViewGroup; any other child throws, which is logged
                // below and ends the whole scan.
                ViewGroup group = (ViewGroup) layout.getChildAt(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    View child = group.getChildAt(j);
                    if (child != null) {
                        GiftItem item = (GiftItem) child.getTag();
                        // post an action for each enabled child whose stay time has elapsed
                        if (item != null && child.isEnabled() && System.currentTimeMillis()
                                - item.getTheLatestRefreshTime() >= item.getTheGiftStay()) {
                            // Expiry example: a child refreshed at 1000 ms with a stay of 3000 ms
                            // qualifies once the clock reaches 4000. The post carries the group
                            // index i, so a group with two expired children is posted twice.
                            layout.post(new DeferredAction2(layout, i, 4));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
    }
}
