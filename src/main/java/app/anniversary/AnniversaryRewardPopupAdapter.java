/*
 * Binds anniversary reward entities into popup prize cells. Each cell gets a shared background
 * image from the global anniversary resource config, plus its own prize image and name.
 */
package app.anniversary;

import app.adapter.BaseBindingAdapter;

import app.binding.PrizeItemBinding;

import app.config.ConfigHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.nw.nawa.voice.business.main.entity.AnniversaryResEntity;
import com.nw.nawa.voice.business.main.entity.AnniversaryRewardEntity;

public final class AnniversaryRewardPopupAdapter extends BaseBindingAdapter {
    @Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        RewardPopupViewHolder holder = (RewardPopupViewHolder) viewHolder;
        AnniversaryRewardEntity anniversaryRewardEntity = (AnniversaryRewardEntity) obj;
        if (anniversaryRewardEntity == null) {
            return;
        }

        PrizeItemBinding prizeItemBinding = holder.binding;
        // ConfigHolder.anniversaryRes is read on every bind, so cells bound after the config
        // arrives pick up the background; while it is null, the loader is given a null URL.
        AnniversaryResEntity value = ConfigHolder.anniversaryRes;
        ImageLoader.loadScaledImage(value != null ? value.getPopupBgImageUrl() : null, prizeItemBinding.bgImage);

        ImageLoader.loadScaledImage(anniversaryRewardEntity.getPrizeImgUrl(), prizeItemBinding.prizeImage);
        prizeItemBinding.prizeName.setText(anniversaryRewardEntity.getPrizeName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemHolder(Context context, ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every cell uses the same RewardPopupViewHolder.
        return new RewardPopupViewHolder(viewGroup);
    }
}
