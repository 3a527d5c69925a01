/*
 * Holds the banner state of a voice-room fragment: a lazily built helper from ItemFactory(7), an
 * empty item list, and a banner pager that the constructor leaves unset.
 */
package app.callback;

import app.medal.EventObserver;
import app.room.event.VoiceRoomFragment;
import app.topup.ItemFactory;
import app.util.pair.SafeLazy;
import app.vap.LazyFactory;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.event.EventRoomUpdateRoomActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

public final class RoomBannerController {

    public final VoiceRoomFragment owner;
    public final SafeLazy lazyHelper;
    public final ArrayList items;
    public BannerViewPager banner;

    public RoomBannerController(VoiceRoomFragment owner) {
        this.owner = owner;
        this.lazyHelper = LazyFactory.create(new ItemFactory(7));
        this.items = new ArrayList();

        // The observer gets this controller, and because the fragment is passed as the lifecycle
        // owner, room-update events reach it only while that lifecycle allows.
        EventObserver observer = new EventObserver(1, this);
        LiveEventBus.get(EventRoomUpdateRoomActivity.class).observe(owner, observer);
    }
}
