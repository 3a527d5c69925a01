/*
 * Creates LikeRankViewHolder rows and fills each one from a LikeRankEntity: the rank, the avatar,
 * the nickname, the app number prefixed with "ID:", and the total in compact number format.
 */
package app.like.reward;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.IncludedLayoutBinding;
import app.event.dispatch.AppHelper;
import app.image.ImageLoader;
import app.text.CommonUtils;

import com.nw.nawa.voice.business.like.entity.LikeRankEntity;

import k2.k;

public class LikeRankAdapter extends k<LikeRankEntity, LikeRankViewHolder> {
  @NonNull
  @Override
  public LikeRankViewHolder n(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
    return new LikeRankViewHolder(parent);
  }

  @Override
  public void l(@NonNull LikeRankViewHolder holder, int position, LikeRankEntity item) {
    // A null item returns early and leaves the row as it was, so a recycled holder keeps what the
    // previous item set.
    if (item == null) return;
    IncludedLayoutBinding binding = holder.binding;
    binding.rank.setText(String.valueOf(item.getRank()));
    ImageLoader.loadPlaceholderImage(item.getAvatar(), binding.avatar);
    // String.valueOf turns a null nickname into the text "null" instead of failing.
    binding.nick.setText(String.valueOf(item.getNick()));
    CommonUtils.setConcatenatedText("ID:", item.getAppNoStr(), binding.appNo);
    binding.total.setText(AppHelper.formatCompactNumber(item.getTotal()));
  }
}
