/*
 * Binds BeanRecordEntity items into BeanRecordViewHolder rows. Each row gets the creation time
 * split into a date text and a time text, the prize image, a count shown only when it is above
 * one, and the unit gold price and total value, each followed by the gold label.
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
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanRecordEntity;

import k2.k;

public class BeanRecordAdapter extends k<BeanRecordEntity, BeanRecordViewHolder> {
  @NonNull
  @Override
  public BeanRecordViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new BeanRecordViewHolder(parent);
  }

  @Override
  public void l(@NonNull BeanRecordViewHolder holder, int position, BeanRecordEntity item) {
    if (item == null) return;
    RecordItemBinding binding = holder.binding;
    TextView tvDate = binding.date;
    TextView tvCount = binding.count;

    // The same createTime is formatted twice, once with a month/day pattern and once with a
    // 24-hour time pattern, to give separate date and time texts.
    tvDate.setText(GoogleLoginHelper.formatDate(item.getCreateTime(), "MM/dd"));
    binding.time.setText(GoogleLoginHelper.formatDate(item.getCreateTime(), "HH:mm:ss"));
    ImageLoader.loadScaledImage(item.getPrizeImgUrl(), binding.prizeIcon);
    // Counts of 0 or 1 hide the number; 2 and above show it.
    if (item.getPrizeNum() > 1) {
      tvCount.setText(String.valueOf(item.getPrizeNum()));
      tvCount.setVisibility(View.VISIBLE);
    } else {
      tvCount.setVisibility(View.GONE);
    }
    // String concatenation puts the number directly before the label, with no separator.
    binding.gold.setText(item.getGoldPrice() + ResourceUtils.getString(R.string.label_gold, null));
    binding.total.setText(item.getTotalValue() + ResourceUtils.getString(R.string.label_gold, null));
  }
}
