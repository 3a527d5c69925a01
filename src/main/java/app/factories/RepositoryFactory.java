/*
 * Builds one room component on demand for a RoomContentSimpleTabDelegate. invoke picks the class
 * by the id fixed at construction and passes the delegate's own owner to that class's constructor.
 * Each call creates a new instance, so a caller that wants one shared component must keep the
 * result.
 */
package app.factories;

import app.room.chat.RoomChatPanel;

import app.music.scan.MusicStatusBinder;

import app.room.ui4.RoomHeaderController;

import app.luckywheel.LuckyWheelEntryHolder;

import app.callback.RoomBannerController;

import app.pag.FighterResultHolder;

import app.valnoto.ValnoToPanel;

import api.callback.ImageCallback;

import callback.Callback;

public final class RepositoryFactory implements Callback {
    public final int id;
    public final RoomContentSimpleTabDelegate owner;

    public RepositoryFactory(RoomContentSimpleTabDelegate owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 map to fixed classes; any other id, negatives included, falls through to
        // ImageCallback.
        switch (this.id) {
            case 0:
                return new RoomChatPanel(this.owner.owner);
            case 1:
                return new MusicStatusBinder(this.owner.owner);
            case 2:
                return new RoomHeaderController(this.owner.owner);
            case 3:
                return new LuckyWheelEntryHolder(this.owner.owner);
            case 4:
                return new RoomBannerController(this.owner.owner);
            case 5:
                return new FighterResultHolder(this.owner.owner);
            case 6:
                return new ValnoToPanel(this.owner.owner);
            default:
                return new ImageCallback(this.owner.owner);
        }
    }
}
