/*
 * Binds anniversary reward entities into RewardItemViewHolder rows. The base adapter gets a holder
 * from onCreateItemHolder, then onBindItem loads the prize image into the icon and sets the prize
 * name as the label.
 */
package app.anniversary;

import app.adapter.BaseBindingAdapter;

import app.binding.IconLabelBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.nw.nawa.voice.business.main.entity.AnniversaryRewardEntity;

public final class AnniversaryRewardAdapter extends BaseBindingAdapter {
    @Override // app.adapter.BaseBindingAdapter
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        RewardItemViewHolder holder = (RewardItemViewHolder) viewHolder;
        AnniversaryRewardEntity anniversaryRewardEntity = (AnniversaryRewardEntity) obj;
        if (anniversaryRewardEntity == null) {
            return;
        }

        IconLabelBinding iconLabelBinding = holder.binding;
        ImageLoader.loadScaledImage(anniversaryRewardEntity.getPrizeImgUrl(), iconLabelBinding.icon);
        iconLabelBinding.labelText.setText(anniversaryRewardEntity.getPrizeName());
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateItemHolder(Context context, ViewGroup viewGroup, int i) {
        return new RewardItemViewHolder(viewGroup);
    }
}
