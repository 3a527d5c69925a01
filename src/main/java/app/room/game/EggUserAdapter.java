/*
 * Fills EggUserViewHolder rows from EggUserEntity items with the rank, avatar, nickname and a
 * formatted total. The public rankType field chooses the icon placed in front of the total.
 */
package app.room.game;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.RankItemBinding;
import app.image.ImageLoader;
import app.login.GoogleLoginHelper;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.game.egg.entity.EggUserEntity;

import k2.k;

public class EggUserAdapter extends k<EggUserEntity, EggUserViewHolder> {
  /**
   * This field is not set inside this class and is read on every bind. 1 selects the star icon and
   * 2 the diamond icon.
   */
  public int rankType;

  @NonNull
  @Override
  public EggUserViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new EggUserViewHolder(parent);
  }

  @Override
  public void l(@NonNull EggUserViewHolder holder, int position, EggUserEntity item) {
    if (item == null) return;
    RankItemBinding binding = holder.binding;

    TextView tvTotal = binding.total;
    binding.rank.setText(String.valueOf(item.getRank()));
    ImageLoader.loadPlaceholderImage(item.getAvatar(), binding.avatar);
    binding.nick.setText(String.valueOf(item.getNick()));
    tvTotal.setText(GoogleLoginHelper.formatCount(item.getTotalNum()));

    // Any value other than 1 or 2 skips both branches, so a recycled row keeps its previous start
    // icon.
    if (rankType == 1) {
      tvTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.star, 0, 0, 0);
    } else if (rankType == 2) {
      tvTotal.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.diamond, 0, 0, 0);
    }
  }
}
