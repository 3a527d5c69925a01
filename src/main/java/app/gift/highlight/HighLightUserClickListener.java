/*
 * Handles a child-view click in the gift highlight list by posting an EventOpenUserProfile on
 * LiveEventBus for either the sender or the receiver of the clicked entry. The int given at
 * construction picks the side, so one class serves both kinds of click. The entry is read from the
 * fragment's view model at click time, not from the adapter argument, so that list must still hold
 * an entry at the clicked index.
 */
package app.gift.highlight;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nw.nawa.voice.business.gift_high_light.entity.HighLightEntity;
import com.nw.nawa.voice.business.gift_high_light.entity.ReceiverInfo;
import com.nw.nawa.voice.business.gift_high_light.entity.SenderInfo;
import com.nw.nawa.voice.global.EventOpenUserProfile;

import app.adapter.BaseBindingAdapter;
import app.adapter.ItemChildClickListener;

public final class HighLightUserClickListener implements ItemChildClickListener {
    // 0 opens the sender's profile, any other value the receiver's
    public final int switching_field;
    public final GiftHighlightFragment fragment;

    public HighLightUserClickListener(GiftHighlightFragment giftHighlightFragment, int switchingField) {
        this.switching_field = switchingField;
        this.fragment = giftHighlightFragment;
    }

    @Override // app.adapter.ItemChildClickListener
    public final void onItemChildClick(BaseBindingAdapter adapter, View view, int position) {
        switch (this.switching_field) {
            case 0: {
                GiftHighlightFragment fragment = this.fragment;
                // A position equal to or past the current list size, such as 5 in a list of 5,
                // posts nothing and the click is dropped.
                if (fragment.getViewmodel().items.size() > position) {
                    int uid;
                    SenderInfo senderInfo = ((HighLightEntity) fragment.getViewmodel().items.get(position)).getSenderInfo();
                    // When the entry has no sender info, an event with uid 0 is still posted
                    // rather than skipped.
                    uid = (senderInfo != null ? senderInfo.getUid() : 0);
                    EventOpenUserProfile event = new EventOpenUserProfile(uid);
                    LiveEventBus.get(EventOpenUserProfile.class).post(event);
                    break;
                }
                break;
            }

            default: {
                GiftHighlightFragment fragment = this.fragment;
                if (fragment.getViewmodel().items.size() > position) {
                    int uid;
                    ReceiverInfo receiverInfo = ((HighLightEntity) fragment.getViewmodel().items.get(position)).getReceiverInfo();
                    // Same fallback as the sender branch: a null receiver yields an event with uid
                    // 0.
                    uid = (receiverInfo != null ? receiverInfo.getUid() : 0);
                    EventOpenUserProfile event = new EventOpenUserProfile(uid);
                    LiveEventBus.get(EventOpenUserProfile.class).post(event);
                    break;
                }
                break;
            }
        }
    }
}
