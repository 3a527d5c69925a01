/*
 * Handles taps and long presses on room chat rows, finding each row by position in the
 * RoomChatAdapter given at construction. A tap on a row whose uiType is 15 posts a new
 * EventReqJoinLuckyWheel on LiveEventBus. A tap on uiType 7 opens DialogUtils.showImagePreview
 * with the row's received picture URL, but only when that URL is non-empty. A long press on uiType
 * 3 copies the row's input text and shows a toast. Taps and long presses on any other type do
 * nothing.
 */
package app.room.chat3;

import app.util.ToastUtils;

import app.dialog.preview.ImagePreviewDialog;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.room.entity.RoomChatItemUIEntity;
import com.nw.nawa.voice.business.room.public_chat.event.EventReqJoinLuckyWheel;
import com.nw.nawa.voice.manager.socketio.entity.ReceiveInputText;
import com.nw.nawa.voice.manager.socketio.entity.ReceiveRoomPic;

import app.adapter.ItemAdapterListener;
import app.adapter.ItemLongClickListener;
import app.adapter.BaseBindingAdapter;

import app.collections.ListUtils;

import app.room.chat.RoomChatAdapter;

import app.dialog.DialogUtils;

import app.util.ResourceUtils;

public final class ChatItemActionHandler implements ItemAdapterListener, ItemLongClickListener {
    public final RoomChatAdapter adapter;

    public ChatItemActionHandler(RoomChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        // The adapter argument is ignored, and the row always comes from this.adapter.items. A
        // null result ends the click with no effect.
        RoomChatItemUIEntity entity2 = (RoomChatItemUIEntity) ListUtils.getOrNull(position, this.adapter.items);
        if (entity2 != null) {
                    int uiType = entity2.getUiType();
                    String picUrl = null;
                    EventReqJoinLuckyWheel eventReq = null;
                    if (uiType != 15) {
                                if (uiType == 7) {
                                        ReceiveRoomPic receivePic = entity2.getReceivePic();
                                        if (receivePic != null) {
                                                    picUrl = receivePic.getPicUrl();
                                                }
                                        // Null and empty URLs both skip the preview, so a picture
                                        // row without a URL does nothing when tapped.
                                        if (picUrl != null && picUrl.length() != 0) {
                                                    int previewMode = ImagePreviewDialog.DEFAULT_INDEX;
                                                    ReceiveRoomPic currentPic = entity2.getReceivePic();
                                                    DialogUtils.showImagePreview(2, currentPic != null ? currentPic.getPicUrl() : null, null);
                                                }
                                    }
                    } else {
                                // Each tap builds a fresh event, so repeated taps post repeated
                                // join requests.
                                eventReq = new EventReqJoinLuckyWheel();
                                LiveEventBus.get(EventReqJoinLuckyWheel.class).post(eventReq);
                    }
        }
    }

    @Override
    public void onItemLongClick(BaseBindingAdapter adapter, View view, int position) {
        // The lookup matches onItemClick: the adapter argument is unused, and a null row is
        // skipped.
        RoomChatItemUIEntity entity2 = (RoomChatItemUIEntity) ListUtils.getOrNull(position, this.adapter.items);
        if (entity2 != null && entity2.getUiType() == 3) {
                    ReceiveInputText receiveInputText = entity2.getReceiveInputText();
                    // When the row has no ReceiveInputText, null is passed to copyText, and the
                    // toast is still shown.
                    ResourceUtils.copyText(receiveInputText != null ? receiveInputText.getInputText() : null);
                    ToastUtils.show(2131951901);
        }
    }
}
