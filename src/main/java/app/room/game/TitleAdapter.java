/*
 * Shows each title string in a TitleViewHolder row, padded with spaces and followed by the
 * label_room_luckbag_reward text.
 */
package app.room.game;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ResourceUtils;
import app.room2.Easing;

import com.nw.nawa.voice.R;

import k2.k;

public class TitleAdapter extends k<String, TitleViewHolder> {

  @NonNull
  @Override
  public TitleViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int position) {
    return new TitleViewHolder(parent);
  }

  @Override
  public void l(@NonNull TitleViewHolder holder, int position, String item) {
    if (item == null) return;
    TextView textView = (TextView) holder.binding.firstView;
    // The pieces are passed in this order: a space, the title, a space, the reward label, a space.
    textView.setText(Easing.concat(" ", item, " ", ResourceUtils.getString(R.string.label_room_luckbag_reward, null), " "));
  }
}
