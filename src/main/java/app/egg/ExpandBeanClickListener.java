/*
 * Handles the two buttons of EggResultDialog: code 0 just releases the dialog, while any other
 * code first posts an EventExpandBeanTimes carrying the dialog's rewardKey on LiveEventBus and
 * then releases it.
 */
package app.egg;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes;

import android.view.View;

public final class ExpandBeanClickListener implements View.OnClickListener {
    public final int action;
    public final EggResultDialog dialog;

    public ExpandBeanClickListener(EggResultDialog eggResultDialog, int n) {
        this.action = n;
        this.dialog = eggResultDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                // The event is built from the dialog's current rewardKey, for example "ten", and
                // posted before the dialog is released.
                EventExpandBeanTimes eventExpandBeanTimes = new EventExpandBeanTimes(this.dialog.rewardKey);
                LiveEventBus.get(EventExpandBeanTimes.class).post(eventExpandBeanTimes);
                this.dialog.release();
                break;
            }
            case 0: {
                this.dialog.release();
            }
        }
    }
}
