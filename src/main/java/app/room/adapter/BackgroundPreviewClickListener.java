/*
 * Click handler that posts a preview event carrying a background's picture URL and animation URL.
 * The event goes to the LiveEventBus channel keyed by the event class, so any observer of that
 * class receives it. RoomBackgroundAdapter attaches one of these to each type-5 card's click area.
 */
package app.room.adapter;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.event.EventDalvoTecPreview;
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity;

public final class BackgroundPreviewClickListener implements View.OnClickListener {
    public final RoomBackgroundEntity background;
    public final int mode;

    public BackgroundPreviewClickListener(RoomBackgroundEntity background, int i) {
        this.mode = i;
        this.background = background;
    }

    @Override
    public final void onClick(View view) {


        // Every mode value, 0 or any other, takes this one branch, so mode does not change what is
        // posted.
        switch (mode) {
            case 0:
            default:

                RoomBackgroundEntity entity = background;

                EventDalvoTecPreview data = new EventDalvoTecPreview(entity.getPicUrl(), entity.getBgAnimationUrl());
                LiveEventBus.get(EventDalvoTecPreview.class).post(data);
                break;
        }
    }


}
