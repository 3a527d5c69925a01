/*
 * Reacts to page changes in the room's ViewPager2. Selecting page 1 switches the room state mode
 * and clears effects, while any other page restarts the panel's delayed background task.
 */
package app.room.background2;

import app.room.callback.RoomStateManager;
import app.room.event.VoiceRoomFragment;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final RoomContentPanel owner;

    public PagerPageListener(RoomContentPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int i) {
        // The owner's fields are read on every call, so the current listener and fragment are
        // always used.
        RoomContentPanel roomContentPanel = this.owner;
        BackgroundTask backgroundTask = roomContentPanel.pageChangeListener;
        VoiceRoomFragment voiceRoomFragment = roomContentPanel.lifecycleOwner;
        super.onPageSelected(i);
        // Page 1 sets the shared RoomStateManager.defaultMode and clears effects without touching
        // the scheduled task.
        if (i == 1) {
            RoomStateManager.defaultMode = 3;
            voiceRoomFragment.clearEffects();
        } else {
            // Reschedule the page task 500 ms from now
            voiceRoomFragment.getTaskScheduler().cancel(backgroundTask);
            voiceRoomFragment.getTaskScheduler().postDelayed(backgroundTask, 500L);
        }
    }
}
