/*
 * Binds EggRecordEntity items into BeanRecordViewHolder rows, so egg records share the bean record
 * layout and RecordItemBinding. Fields are filled the same way as in BeanRecordAdapter.
 */
package app.room.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.RecordItemBinding;
import app.image.ImageLoader;
import app.login.GoogleLoginHelper;
import app.util.ResourceUtils;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.game.egg.entity.EggRecordEntity;

import k2.k;

public class EggRecordAdapter extends k<EggRecordEntity, BeanRecordViewHolder> {
  @NonNull
  @Override
  public BeanRecordViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    // The holder class comes from the bean record screen; changing BeanRecordViewHolder also
    // changes these rows.
    return new BeanRecordViewHolder(parent);
  }

  @Override
  public void l(@NonNull BeanRecordViewHolder holder, int position, EggRecordEntity item) {
    if (item == null) return;
    RecordItemBinding binding = holder.binding;
    TextView tvDate = binding.date;
    TextView tvCount = binding.count;

    // One createTime feeds both the MM/dd date text and the HH:mm:ss time text.
    tvDate.setText(GoogleLoginHelper.formatDate(item.getCreateTime(), "MM/dd"));
    binding.time.setText(GoogleLoginHelper.formatDate(item.getCreateTime(), "HH:mm:ss"));
    ImageLoader.loadScaledImage(item.getPrizeImgUrl(), binding.prizeIcon);
    // Counts above one are shown, for example 2 shows "2"; a count of 1 or less hides the view.
    if (item.getPrizeNum() > 1) {
      tvCount.setText(String.valueOf(item.getPrizeNum()));
      tvCount.setVisibility(View.VISIBLE);
    } else {
      tvCount.setVisibility(View.GONE);
    }
    binding.gold.setText(item.getGoldPrice() + ResourceUtils.getString(R.string.label_gold, null));
    // The total value and the unit gold price each get the gold label appended directly after the
    // number.
    binding.total.setText(item.getTotalValue() + ResourceUtils.getString(R.string.label_gold, null));
  }
}
