/*
 * Fills each gift highlight row from a HighLightEntity: a rank badge, sender and receiver avatars
 * and nicknames, the gift image and the row's total value. Rows come from GiftHighLightViewHolder,
 * whose binding children are cast to their view types here.
 */
package app.gift.highlight2;

import app.adapter.BaseBindingAdapter;
import app.binding.MultiTypeBinding;

import app.image.ImageLoader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.gift_high_light.entity.GiftInfo;
import com.nw.nawa.voice.business.gift_high_light.entity.HighLightEntity;
import com.nw.nawa.voice.business.gift_high_light.entity.ReceiverInfo;
import com.nw.nawa.voice.business.gift_high_light.entity.SenderInfo;
import com.nw.nawa.voice.R;

public final class GiftHighLightAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, Object data) {
        GiftHighLightViewHolder viewHolder = (GiftHighLightViewHolder) holder;
        HighLightEntity item = (HighLightEntity) data;
        // A null item leaves a recycled holder showing whatever it was bound to before.
        if (item == null) return;
        MultiTypeBinding b = viewHolder.binding;
        ((ImageView) b.firstChild).setImageResource(pos == 0 ? R.drawable.gift_highlight_first : R.drawable.gift_highlight_other);

        SenderInfo sender = item.getSenderInfo();
        // A missing sender passes a null address on to the loader.
        ImageLoader.loadCornerImage(sender != null ? sender.getAvatar() : null,
                (ImageView) b.seventhChild, 1.0F, R.color.gradient_end);

        GiftInfo gift = item.getGiftInfo();
        ImageLoader.loadScaledImage(gift != null ? gift.getGiftUrl() : null,
                (ImageView) b.secondChild);

        ReceiverInfo receiver = item.getReceiverInfo();
        ImageLoader.loadCornerImage(receiver != null ? receiver.getAvatar() : null,
                (ImageView) b.thirdChild, 1.0F, R.color.gradient_end);

        SenderInfo s = item.getSenderInfo();
        ((TextView) b.sixthChild).setText(String.valueOf(s != null ? s.getNick() : null));

        ReceiverInfo r = item.getReceiverInfo();
        ((TextView) b.fifthChild).setText(String.valueOf(r != null ? r.getNick() : null));

        GiftInfo g = item.getGiftInfo();
        // The value shown is gift count times gold price, e.g. 3 gifts at 100 gold show 300;
        // missing gift info gives 0.
        int priceA = g != null ? g.getGiftNum() : 0;
        GiftInfo g2 = item.getGiftInfo();
        int priceB = g2 != null ? g2.getGoldPrice() : 0;

        ((TextView) b.fourthChild).setText(String.valueOf(priceA * priceB));
    }

    @Override
    public final GiftHighLightViewHolder onCreateViewHolder(Context ctx, ViewGroup parent, int i) {
        return new GiftHighLightViewHolder(parent);
    }
}
