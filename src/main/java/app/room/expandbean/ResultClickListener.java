/*
 * Handles the result dialog's two buttons. Mode 0 only dismisses the dialog. Any other mode posts
 * an EventExpandBeanTimes carrying the dialog's ticketCount on LiveEventBus, then dismisses.
 */
package app.room.expandbean;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.game.expand_bean.event.EventExpandBeanTimes;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpandBeanResultDialog owner;

    public ResultClickListener(ExpandBeanResultDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // --- 点击:关闭按钮 ---
                owner.dismiss();
                break;
            }

            default: {
                // --- 点击:确认按钮 ---
                // 1. 发送本次的抽取次数
                EventExpandBeanTimes event = new EventExpandBeanTimes(owner.ticketCount);
                LiveEventBus.get(EventExpandBeanTimes.class).post(event);

                // 2. 关闭当前结果弹窗
                owner.dismiss();
                break;
            }
        }
    }
}
