/*
 * When run, applies a nine-patch bubble background, text and even padding to a chat TextView for
 * one of three targets picked by mode. Mode 0 takes a bare TextView with a String, mode 1 a
 * RoomChatTextBinding with a String, and any other value a RoomChatInputBinding with a
 * RoomChatItemUIEntity. Every mode except 0 posts EventRoomChatScrollToBottom through LiveEventBus
 * once the view is updated. target and value are untyped, so each must match the mode or the casts
 * throw ClassCastException.
 */
package app.dialog.preview;

import android.graphics.drawable.NinePatchDrawable;
import android.widget.TextView;

import app.binding.RoomChatTextBinding;
import app.binding.RoomChatInputBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;
import com.nw.nawa.voice.global.EventRoomChatScrollToBottom;
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText;

public final class BubbleUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final NinePatchDrawable background;
    public final Object value;
    public final int paddingH;
    public final int paddingV;

    /**
     * Mode comes last in the argument list; paddingH is used for left and right, paddingV for top
     * and bottom.
     */
    public BubbleUpdateRunnable(Object target, NinePatchDrawable ninePatchDrawable, Object value, int paddingH, int paddingV, int i) {
        this.mode = i;
        this.target = target;
        this.background = ninePatchDrawable;
        this.value = value;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                TextView textView = (TextView) target;
                String text = (String) value;
                // The background goes on before the padding because View.setBackground applies a
                // drawable's own padding, which a nine-patch can carry; setting padding afterwards
                // replaces it with the given values.
                textView.setBackground(background);
                textView.setText(text);
                int horizontal = paddingH;
                int vertical = paddingV;
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                return;
            }
            case 1: {
                RoomChatTextBinding chatTextBinding = (RoomChatTextBinding) target;
                String text = (String) value;
                chatTextBinding.tvContent.setBackground(background);
                TextView textView = chatTextBinding.tvContent;
                textView.setText(text);
                int horizontal = paddingH;
                int vertical = paddingV;
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                // Posted only after text and padding are applied, so the event follows the updated
                // bubble.
                LiveEventBus.get(EventRoomChatScrollToBottom.class).post(new EventRoomChatScrollToBottom());
                return;
            }
            default: {
                RoomChatInputBinding chatInputBinding = (RoomChatInputBinding) target;
                RoomChatItemUIEntity roomChatItemData = (RoomChatItemUIEntity) value;
                chatInputBinding.tvContent.setBackground(background);
                TextView textView = chatInputBinding.tvContent;
                ReceiveInputText receiveInputText = roomChatItemData.getReceiveInputText();
                // If ReceiveInputText or its text is missing, the bubble shows empty text.
                Object inputText = receiveInputText != null ? receiveInputText.getInputText() : null;
                // String.valueOf gives the string form of whatever non-null object getInputText
                // returns.
                textView.setText(inputText != null ? String.valueOf(inputText) : "");
                int horizontal = paddingH;
                int vertical = paddingV;
                textView.setPadding(horizontal, vertical, horizontal, vertical);
                LiveEventBus.get(EventRoomChatScrollToBottom.class).post(new EventRoomChatScrollToBottom());
                return;
            }

        }
    }
}
