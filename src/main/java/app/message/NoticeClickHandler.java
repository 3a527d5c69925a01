package app.message;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.global.EventGo2NoticeChat;

import app.binding.NoticeItemBinding;

/**
 * A click on the message page's notice row, by kind: 0 and 1 the VIP-opened card and 2 the VIP
 * entry open the VIP notices (notice type 1), 3 the activity entry (type 3), 4 the system entry
 * (type 2). The entry's new-notice dot is hidden before the notice chat opens.
 */
public final class NoticeClickHandler implements View.OnClickListener {
    public final NoticeItemBinding binding;
    public final int kind;

    public NoticeClickHandler(NoticeItemBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int noticeType;
        View dot;
        switch (kind) {
            case 3:
                noticeType = 3;
                dot = binding.vActNotice;
                break;
            case 4:
                noticeType = 2;
                dot = binding.vSysNotice;
                break;
            default:
                noticeType = 1;
                dot = binding.vVipOpen;
                break;
        }
        if (dot != null) dot.setVisibility(View.GONE);
        LiveEventBus.get(EventGo2NoticeChat.class).post(new EventGo2NoticeChat(noticeType));
    }
}
