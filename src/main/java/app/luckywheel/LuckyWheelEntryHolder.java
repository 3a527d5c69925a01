/*
 * Holds a room's lucky-wheel entry views and, when built, subscribes through the fragment to six
 * events: expire, close, over, create, join and wheel-status update. Each subscription gets its
 * own LuckyWheelEntryObserver sharing this holder, told apart by a kind from 0 to 5 in that same
 * order.
 */
package app.luckywheel;

import android.view.View;
import android.widget.TextView;

import com.nw.nawa.voice.business.room.event.EventRoomUpdateWheelStatus;
import com.nw.nawa.voice.global.EventLuckyWheelClose;
import com.nw.nawa.voice.global.EventLuckyWheelCreate;
import com.nw.nawa.voice.global.EventLuckyWheelExpire;
import com.nw.nawa.voice.global.EventLuckyWheelJoin;
import com.nw.nawa.voice.global.EventLuckyWheelOver;

import app.room.event.VoiceRoomFragment;
import app.tracking.ViewUtils;

public final class LuckyWheelEntryHolder {
    /**
     * rootView and titleView start null; nothing here assigns them.
     */
    public View rootView;
    public TextView titleView;

    public LuckyWheelEntryHolder(VoiceRoomFragment fragment) {
        ViewUtils.observeEvent(fragment, EventLuckyWheelExpire.class, new LuckyWheelEntryObserver(this, 0));
        ViewUtils.observeEvent(fragment, EventLuckyWheelClose.class, new LuckyWheelEntryObserver(this, 1));
        ViewUtils.observeEvent(fragment, EventLuckyWheelOver.class, new LuckyWheelEntryObserver(this, 2));
        ViewUtils.observeEvent(fragment, EventLuckyWheelCreate.class, new LuckyWheelEntryObserver(this, 3));
        ViewUtils.observeEvent(fragment, EventLuckyWheelJoin.class, new LuckyWheelEntryObserver(this, 4));
        ViewUtils.observeEvent(fragment, EventRoomUpdateWheelStatus.class, new LuckyWheelEntryObserver(this, 5));
    }
}
