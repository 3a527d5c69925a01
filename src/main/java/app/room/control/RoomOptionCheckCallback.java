/*
 * Forwards an option-checked callback onto LiveEventBus as an EventRoomCheckSelectOption. It casts
 * the untyped arguments to OptionEntity, two Integers and a String, and any other argument type
 * throws ClassCastException.
 */
package app.room.control;

import callback.ChangedListener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.entity.OptionEntity;
import com.nw.nawa.voice.business.room.seat.event.EventRoomCheckSelectOption;

public final class RoomOptionCheckCallback implements ChangedListener {
    @Override
    public final void onOptionChecked(Object obj, Number number, Object obj2, Object obj3) {
        OptionEntity entity = (OptionEntity) obj;
        int option = ((Integer) number).intValue();
        int type = ((Integer) obj2).intValue();
        String selectedValue = (String) obj3;
        LiveEventBus.get(EventRoomCheckSelectOption.class).post(new EventRoomCheckSelectOption(entity, option, type, selectedValue));
    }
}
