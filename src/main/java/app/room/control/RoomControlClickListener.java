/*
 * Handles clicks on the room's control buttons, and actionType picks which button a given instance
 * serves. Two branches flip static flags in RoomStateManager and push them to the audio layer: one
 * passes the new value of loaded to AgoraManager.setLocalAudioMuted, and the other mutes or
 * unmutes all remote streams through the RtcEngine. Each of these then sets its icon's selected
 * state to the opposite of the flag. The other branches open popups on the current top activity
 * and store each popup, or null, in a field of the shared RoomGiftOverlay, or act on the
 * VoiceRoomFragment held by that overlay.
 */
package app.room.control;

import app.binding.BadgeBinding2;

import app.binding.apply.RoomGiftOverlay;

import app.util.ToastUtils;

import app.chat.dialog.MessageDialog;

import app.chat.dialog.MyEmojiDialog;

import app.room.socket.AppState;

import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pridera.other.agora.EventVolume;

import host.HostActivity;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;

import app.session.UserSession;

import app.report.ErrorReporter;

import app.utils.CommonUtils;

import app.animation.QueuedDialogLauncher;

import app.room.event.VoiceRoomFragment;

import app.room.setting.RoomSettingDialog;

import app.event.dispatch.PopupHelper;

import app.agora.AgoraManager;

import app.room.callback.RoomStateManager;

public final class RoomControlClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 toggles loaded, 1 to 5 show a dialog or the text input, and
     * any other value toggles chatVisible.
     */
    public final int actionType;
    /**
     * Shared overlay whose root holds both toggle icons and whose fields receive the popups opened
     * here, so each new popup replaces the reference left by an earlier click.
     */
    public final RoomGiftOverlay binding;

    public RoomControlClickListener(RoomGiftOverlay binding, int actionType) {
        this.actionType = actionType;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                RoomGiftOverlay roomGiftOverlay = this.binding;
                Object appState = AppState.INSTANCE;
                // Toggling needs a live connection; when offline only a toast is shown and the
                // flag and icon stay unchanged.
                if (!CommonUtils.getSharedInstance().isConnected()) {
                    ToastUtils.show(2131952461);
                    return;
                }
                // Admins are turned away here, so the toggle below runs only for non-admin users.
                if (RoomStateManager.isSelfAdmin()) {
                    ToastUtils.show(2131952158);
                    return;
                }
                // z keeps the old value, so the event fires only when loaded goes from false to
                // true. It posts an EventVolume of 0 for the current uid; going from true to false
                // posts nothing.
                boolean z = RoomStateManager.loaded;
                RoomStateManager.loaded = !z;
                if (!z) {
                    LiveEventBus.get(EventVolume.class).post(new EventVolume(UserSession.getUid(), 0));
                }
                ArrayList listeners = AgoraManager.listeners;
                // The new loaded value is passed as the mute state, and the icon below is selected
                // only while loaded is false.
                AgoraManager.setLocalAudioMuted(RoomStateManager.loaded, RoomStateManager.isSelfAdmin());
                ((ImageView) ((BadgeBinding2) roomGiftOverlay.root).seventhView).setSelected(!RoomStateManager.loaded);
                return;
            case 1:
                // The overlay's holder must be a VoiceRoomFragment, or this cast throws
                // ClassCastException.
                QueuedDialogLauncher.show((VoiceRoomFragment) this.binding.holder, null, 6);
                return;
            case 2:
                RoomGiftOverlay roomGiftOverlay3 = this.binding;
                int i = MyEmojiDialog.DEFAULT_TAB;
                // With no top activity nothing is shown and header is set to null, which drops any
                // earlier dialog reference.
                HostActivity hostActivity = ErrorReporter.getTopActivity();
                MyEmojiDialog myEmojiDialog = null;
                if (hostActivity != null) {
                    myEmojiDialog = new MyEmojiDialog(hostActivity);
                    PopupHelper.showPopupDefault(hostActivity, myEmojiDialog, 4);
                }
                roomGiftOverlay3.header = myEmojiDialog;
                return;
            case 3:
                RoomGiftOverlay roomGiftOverlay4 = this.binding;
                int i2 = RoomSettingDialog.DEFAULT_TAB_INDEX;
                // Handler 0 is wired to the setting click and handler 1 to the effect click, and
                // both act on the same overlay.
                RoomActionHandler roomActionHandler = new RoomActionHandler(roomGiftOverlay4, 0);
                RoomActionHandler roomActionHandler2 = new RoomActionHandler(roomGiftOverlay4, 1);
                HostActivity hostActivity2 = ErrorReporter.getTopActivity();
                RoomSettingDialog roomSettingDialog = null;
                if (hostActivity2 != null) {
                    RoomSettingDialog roomSettingDialog2 = new RoomSettingDialog(hostActivity2);
                    roomSettingDialog = roomSettingDialog2;
                    roomSettingDialog2.setRoomSettingClick(roomActionHandler);
                    roomSettingDialog2.setRoomEffectClick(roomActionHandler2);
                    PopupHelper.showPopupDefault(hostActivity2, roomSettingDialog2, 12);
                }
                // Stored in the overlay's binding field, and null when there was no top activity
                // to show it on.
                roomGiftOverlay4.binding = roomSettingDialog;
                return;
            case 4:
                RoomGiftOverlay roomGiftOverlay5 = this.binding;
                int i4 = MessageDialog.START_INDEX;
                HostActivity hostActivity3 = ErrorReporter.getTopActivity();
                MessageDialog messageDialog = null;
                if (hostActivity3 != null) {
                    messageDialog = new MessageDialog(hostActivity3);
                    PopupHelper.showPopupDefault(hostActivity3, messageDialog, 12);
                }
                // Like the emoji branch, a missing top activity leaves queue null.
                roomGiftOverlay5.queue = messageDialog;
                return;
            case 5:
                RoomGiftOverlay roomGiftOverlay6 = this.binding;
                // While public chat is closed (isPublicChatEnabled() false), the text popup is not
                // opened. Otherwise it opens with empty initial text.
                if (!RoomStateManager.isPublicChatEnabled()) {
                    ToastUtils.show(2131951806);
                    return;
                } else {
                    ((VoiceRoomFragment) roomGiftOverlay6.holder).showInputDialog("");
                    return;
                }
            default:
                RoomGiftOverlay roomGiftOverlay7 = this.binding;
                Object appState2 = AppState.INSTANCE;
                // Same connectivity guard as branch 0, so remote audio is never touched while
                // offline.
                if (!CommonUtils.getSharedInstance().isConnected()) {
                    ToastUtils.show(2131952461);
                    return;
                }
                // The flag flips even when the engine is null, so the icon still changes although
                // no SDK call is made.
                RoomStateManager.chatVisible = !RoomStateManager.chatVisible;
                ArrayList listeners2 = AgoraManager.listeners;
                boolean z2 = RoomStateManager.chatVisible;
                RtcEngine rtcEngine = AgoraManager.engine;
                if (rtcEngine != null) {
                    // muteAllRemoteAudioStreams(true) stops playback of every remote stream, so
                    // chatVisible being true means remote audio is muted and the icon below is
                    // deselected.
                    rtcEngine.muteAllRemoteAudioStreams(z2);
                }
                ((ImageView) ((BadgeBinding2) roomGiftOverlay7.root).sixthView).setSelected(!RoomStateManager.chatVisible);
                return;
        }
    }
}
