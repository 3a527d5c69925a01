/*
 * Runs the later steps of buying a background, picked by action. Action 0 asks
 * VoiceRoomManager.buyDalvoTec for the entity's id and hands it a fresh instance with action 1 as
 * its callback. That instance shows a toast and then calls the fragment's buyBackground with the
 * same entity. Both branches return UnitValue.INSTANCE.
 */
package app.dalvotec;

import callback.Callback;

import app.util.pair.UnitValue;

import app.room.callback.VoiceRoomManager;

import app.util.ToastUtils;

import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomPurchaseCallback implements Callback {
    public final int action;
    public final DalvoTecFragment fragment;
    public final RoomBackgroundEntity entity;

    public RoomPurchaseCallback(DalvoTecFragment dalvoTecFragment, RoomBackgroundEntity roomBackgroundEntity, int i) {
        this.action = i;
        this.fragment = dalvoTecFragment;
        this.entity = roomBackgroundEntity;
    }

    @Override // app.callback.Callback
    public final Object invoke() {
        int i = this.action;
        UnitValue unitValue = UnitValue.INSTANCE;
        RoomBackgroundEntity entity = this.entity;
        DalvoTecFragment dalvoTecFragment = this.fragment;
        switch (i) {
            case 0: {
                AtomicBoolean inProgress = VoiceRoomManager.enterRoomInProgress;
                // The follow-up instance keeps the same fragment and entity, so the later step
                // applies the background whose id was sent here.
                VoiceRoomManager.buyDalvoTec(dalvoTecFragment, entity.getId(), new RoomPurchaseCallback(dalvoTecFragment, entity, 1));
                return unitValue;
            }
            // Any action other than 0 ends up here, not only 1.
            default:
                ToastUtils.show(2131951774);
                dalvoTecFragment.buyBackground(entity);
                return unitValue;
        }
    }
}
