/*
 * Binds GiftCpSelectEntity items into CpSelectViewHolder rows: each row shows the fixed
 * icon_couple_flag image plus the entity's left and right avatars.
 */
package app.gift.list;

import app.binding.VipAvatarItemBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.gift.level.entity.GiftCpSelectEntity;

import app.image.ImageLoader;
import app.adapter.BaseBindingAdapter;
public final class GiftCpSelectAdapter extends BaseBindingAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        CpSelectViewHolder viewHolder = (CpSelectViewHolder) holder;
        GiftCpSelectEntity data = (GiftCpSelectEntity) item;
        // A null item returns early, so a recycled row keeps whatever images it showed before.
        if (data == null) return;
        VipAvatarItemBinding binding = viewHolder.binding;
        binding.ivIcon.setImageResource(R.mipmap.icon_couple_flag);
        // Both avatars go through loadCornerImage with 1.0F and the cp_avatar_border color
        // resource.
        ImageLoader.loadCornerImage(data.getLeftAvatar(), binding.ivLeftAvatar, 1.0F, R.color.cp_avatar_border);
        ImageLoader.loadCornerImage(data.getRightAvatar(), binding.ivRightAvatar, 1.0F, R.color.cp_avatar_border);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same holder; context and viewType are not used.
        return new CpSelectViewHolder(parent);
    }
}
