/*
 * Fills BeanUserViewHolder rows from BeanUserEntity items with the rank, avatar, nickname and a
 * total-count text.
 */
package app.room.game;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.RankItemBinding;
import app.image.ImageLoader;
import app.util.ResourceUtils;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanUserEntity;

import k2.k;

public class BeanUserAdapter extends k<BeanUserEntity, BeanUserViewHolder> {
  @NonNull
  @Override
  public BeanUserViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new BeanUserViewHolder(parent);
  }

  @Override
  public void l(@NonNull BeanUserViewHolder holder, int position, BeanUserEntity item) {
    // A null item returns early and leaves the recycled row unchanged.
    if (item == null) return;
    RankItemBinding binding = holder.binding;

    // The total is boxed as a Long and passed to ResourceUtils.getString together with
    // label_room_luckbag_num. The total view shows that result, not the bare number.
    String total = ResourceUtils.getString(R.string.label_room_luckbag_num, Long.valueOf(item.getTotalNum()));
    TextView tvTotal = binding.total;

    binding.rank.setText(String.valueOf(item.getRank()));
    ImageLoader.loadPlaceholderImage(item.getAvatar(), binding.avatar);
    binding.nick.setText(String.valueOf(item.getNick()));
    tvTotal.setText(total);
  }
}
