/*
 * Builds one room component on demand for a RoomContentTabDelegate, chosen by the id fixed at
 * construction and always constructed with the delegate's owner. It covers the same components as
 * RepositoryFactory with seat and panel controllers in front, so each shared component's id here
 * is two higher: RoomChatPanel is 0 there and 2 here.
 */
package app.factories;

import app.voice.seat.RoomSeatController;

import app.room.panel.RoomPanelController;
import app.room.ui4.RoomHeaderController;

import app.luckywheel.LuckyWheelEntryHolder;

import app.room.chat.RoomChatPanel;

import app.music.scan.MusicStatusBinder;

import app.callback.RoomBannerController;

import app.pag.FighterResultHolder;

import app.valnoto.ValnoToPanel;

import api.callback.ImageCallback;

import callback.Callback;

public final class ServiceFactory implements Callback {
    public final int id;
    public final RoomContentTabDelegate container;

    public ServiceFactory(RoomContentTabDelegate container, int id) {
        this.id = id;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 8 select a class; any id outside that range yields an ImageCallback rather than
        // an exception.
        switch (this.id) {
            case 0:
                return new RoomSeatController(this.container.owner);
            case 1:
                return new RoomPanelController(this.container.owner);
            case 2:
                return new RoomChatPanel(this.container.owner);
            case 3:
                return new MusicStatusBinder(this.container.owner);
            case 4:
                return new RoomHeaderController(this.container.owner);
            case 5:
                return new LuckyWheelEntryHolder(this.container.owner);
            case 6:
                return new RoomBannerController(this.container.owner);
            case 7:
                return new FighterResultHolder(this.container.owner);
            case 8:
                return new ValnoToPanel(this.container.owner);
            default:
                return new ImageCallback(this.container.owner);
        }
    }
}
