/*
 * Runs one of two deferred steps of a received-gift animation on a room gift overlay, chosen by
 * kind. Kind 0 loads the sender's custom avatar and hands it, with the binding, entity and tag, to
 * a ChatActionLambda. Any other kind prepares the overlay's VAP view and plays it. First it
 * attaches a listener, then it shows or hides the labor union badge, and last it picks one of
 * three agency videos by the gift's agency level. Both steps return early when the overlay has no
 * binding yet.
 */
package app.gift3;

import app.binding.BadgeBinding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.nw.nawa.voice.business.gift.entity.GiftEntity;
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity;
import com.tencent.qgame.animplayer.AnimView;

import callback.Callback;
import app.chat.ChatActionLambda;
import app.image.ImageLoader;
import app.animation.GiftManager;
import app.binding.apply.RoomGiftOverlay;
import anim2.AnimPlayerHelper;
import app.dialog.preview.TextSetRunnable;
import app.view.ViewHelper;
import app.util.pair.UnitValue;

public final class GiftAnimAction implements Callback {
    public final int kind;
    public final RoomGiftOverlay overlay;
    public final ReceiveGiftEntity entity;
    public final String tag;

    public GiftAnimAction(RoomGiftOverlay roomGiftOverlay, ReceiveGiftEntity receiveGiftEntity, String str, int i) {
        this.kind = i;
        this.overlay = roomGiftOverlay;
        this.entity = receiveGiftEntity;
        this.tag = str;
    }

    @Override // callback.Callback
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        RoomGiftOverlay roomGiftOverlay = this.overlay;
        String str = this.tag;
        ReceiveGiftEntity receiveGiftEntity = this.entity;
        switch (kind) {
            case 0:
                // Kind 0 does nothing while the overlay has no binding. Otherwise the avatar is
                // loaded at 100 by 100 and passed to a ChatActionLambda of kind 1.
                BadgeBinding2 badgeBinding2 = (BadgeBinding2) roomGiftOverlay.binding;
                if (badgeBinding2 != null) {
                    ImageLoader.loadImageWithCallback(badgeBinding2.animView.getContext(), receiveGiftEntity.getCustomAvatar(), 100, 100, new ChatActionLambda(roomGiftOverlay, badgeBinding2, receiveGiftEntity, str, 1));
                }
                return unitValue;
            default:
                // The gift may be null. In that case the labor union id, the name and the agency
                // level all become null.
                GiftEntity gift = receiveGiftEntity.getGift();
                BadgeBinding2 animBinding = (BadgeBinding2) roomGiftOverlay.binding;
                if (animBinding != null) {
                    AnimView animView = animBinding.animView;
                    // Starts as VISIBLE (0) and becomes GONE (8) when there is no labor name, so
                    // the container matches the icon's visibility.
                    int visibility = 0;
                    // A kind-0 VapAnimListener sends this animation's frame and failure events
                    // back to the same overlay, binding and tag.
                    animView.setAnimListener(new VapAnimListener(animBinding, roomGiftOverlay, str, 0));
                    Integer laborUnionId = gift != null ? Integer.valueOf(gift.getLaborUnionId()) : null;
                    String laborName = gift != null ? gift.getLaborName() : null;
                    // The binding is read again. When it is null the labor views keep their
                    // previous state, and only the animation is started.
                    BadgeBinding2 laborBinding = (BadgeBinding2) roomGiftOverlay.binding;
                    if (laborBinding != null) {
                        // A null or zero-length name counts as absent and hides both the icon and
                        // the container. A present name shows both.
                        boolean noLaborName = laborName == null || laborName.length() == 0;
                        laborBinding.laborIcon.setVisibility(!noLaborName ? 0 : 8);
                        LinearLayout laborContainer = laborBinding.laborContainer;
                        if (!noLaborName) {
                            // A non-empty name can only come from a non-null gift, so the union id
                            // is never null here.
                            laborBinding.idText.setText("ID:" + laborUnionId);
                            TextView laborNameText = laborBinding.laborNameText;
                            ViewHelper.startMarquee(laborNameText);
                            // The name is set through a runnable posted to the text view, after
                            // the marquee has been started, instead of being set directly.
                            laborNameText.post(new TextSetRunnable(1, laborNameText, laborName));
                        } else {
                            visibility = 8;
                        }
                        laborContainer.setVisibility(visibility);
                    }
                    int sortMode = GiftManager.sortMode;
                    Integer agencyLevel = gift != null ? gift.getAgencyLevel() : null;
                    // Agency level 1 picks the gift4 video, level 2 picks the gift3 video, and any
                    // other value, null included, picks the gift2 video.
                    AnimPlayerHelper.playVapAnimation(animView, (agencyLevel == null || agencyLevel.intValue() != 1) ? (agencyLevel == null || agencyLevel.intValue() != 2) ? "https://cdn.media.example/assert/vap/agency_gift2.mp4" : "https://cdn.media.example/assert/vap/agency_gift3.mp4" : "https://cdn.media.example/assert/vap/agency_gift4.mp4", 1, null, 16);
                }
                return unitValue;
        }
    }
}
