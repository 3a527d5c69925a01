/*
 * Binds EggPrizeEntity items into EggPrizeViewHolder rows the same way BeanPrizeAdapter handles
 * bean prizes. Each row gets an image, a count when it is above one, an effect marker when an
 * animation URL exists, and the gold price followed by its label.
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
import com.nw.nawa.voice.business.room.game.egg.entity.EggPrizeEntity;

import k2.k;

public class EggPrizeAdapter extends k<EggPrizeEntity, EggPrizeViewHolder> {
  @NonNull
  @Override
  public EggPrizeViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new EggPrizeViewHolder(parent);
  }

  @Override
  public void l(@NonNull EggPrizeViewHolder holder, int position, EggPrizeEntity item) {
    if (item == null) return;
    PrizeItemBinding binding = holder.binding;
    // A null or empty imgUrl makes prizeImgUrl the image source.
    String imgUrl = TextUtils.isEmpty(item.getImgUrl()) ? item.getPrizeImgUrl() : item.getImgUrl();
    ImageLoader.loadScaledImage(imgUrl, binding.image);
    TextView tvCount = binding.count;
    // With prizeNum 1 the count view is GONE; with 5 it reads "5".
    if (item.getPrizeNum() > 1) {
      tvCount.setText(String.valueOf(item.getPrizeNum()));
      tvCount.setVisibility(View.VISIBLE);
    } else {
      tvCount.setVisibility(View.GONE);
    }
    // A non-empty SVGA URL or a non-empty MP4 URL shows the effect view; with both empty it is
    // gone.
    binding.effect.setVisibility(!TextUtils.isEmpty(item.getSvgaUrl()) || !TextUtils.isEmpty(item.getMp4Url()) ? View.VISIBLE : View.GONE);
    binding.gold.setText(item.getGoldPrice() + ResourceUtils.getString(R.string.label_gold, null));
  }
}
