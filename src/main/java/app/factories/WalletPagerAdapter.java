/*
 * Registers the two room tab delegates as item types 0 and 1 of a BaseItemAdapter. Each delegate
 * is obtained through a SafeLazy over SessionFactory ids 0 and 1 for the given fragment.
 */
package app.factories;

import app.ui.adapter.MultiTypeHelper;

import app.util.pair.SafeLazy;

import app.room.event.VoiceRoomFragment;

import app.vap.LazyFactory;

import app.adapter.BaseItemAdapter;
public final class WalletPagerAdapter extends BaseItemAdapter {
    public final SafeLazy firstTab;
    public final SafeLazy secondTab;

    public WalletPagerAdapter(VoiceRoomFragment fragment) {
        SessionFactory initializer = new SessionFactory(fragment, 0);
        SafeLazy lock = LazyFactory.lazy(initializer);
        this.firstTab = lock;
        SessionFactory initializer2 = new SessionFactory(fragment, 1);
        SafeLazy lock2 = LazyFactory.lazy(initializer2);
        this.secondTab = lock2;
        // getValue is called inside the constructor, so both delegates are created while the
        // adapter is built and before their item types are added.
        RoomContentTabDelegate roomContentTabDelegate = (RoomContentTabDelegate) lock.getValue();
        addItemType(0, roomContentTabDelegate);
        RoomContentSimpleTabDelegate roomContentSimpleTabDelegate = (RoomContentSimpleTabDelegate) lock2.getValue();
        addItemType(1, roomContentSimpleTabDelegate);
        this.helper = new MultiTypeHelper(13);
    }
}
