/*
 * Binds BeanPrizeEntity items into BeanPrizeViewHolder rows. Each row gets the prize image, a
 * count shown only when it is above one, an effect marker when any animation URL exists, and the
 * gold price followed by the gold label.
 */
package app.room.game;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.PrizeItemBinding;
import app.image.ImageLoader;
import app.util.ResourceUtils;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanPrizeEntity;

import k2.k;

public class BeanPrizeAdapter extends k<BeanPrizeEntity, BeanPrizeViewHolder> {
  @NonNull
  @Override
  public BeanPrizeViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new BeanPrizeViewHolder(parent);
  }

  @Override
  public void l(@NonNull BeanPrizeViewHolder holder, int position, BeanPrizeEntity item) {
    if (item == null) return;
    PrizeItemBinding binding = holder.binding;
    // prizeImgUrl is used when imgUrl is null or empty.
    String imgUrl = TextUtils.isEmpty(item.getImgUrl()) ? item.getPrizeImgUrl() : item.getImgUrl();
    ImageLoader.loadScaledImage(imgUrl, binding.image);
    TextView tvCount = binding.count;
    // A count of 1 or less hides the number; for example, 3 shows "3" and 1 shows nothing.
    if (item.getPrizeNum() > 1) {
      tvCount.setText(String.valueOf(item.getPrizeNum()));
      tvCount.setVisibility(View.VISIBLE);
    } else {
      tvCount.setVisibility(View.GONE);
    }
    // The effect view is visible when either the SVGA URL or the MP4 URL is non-empty, and gone
    // only when both are empty.
    binding.effect.setVisibility(!TextUtils.isEmpty(item.getSvgaUrl()) || !TextUtils.isEmpty(item.getMp4Url()) ? View.VISIBLE : View.GONE);
    binding.gold.setText(item.getGoldPrice() + ResourceUtils.getString(R.string.label_gold, null));
  }
}
