/*
 * Prize row holder built on the view Q_2.i returns for item_room_luckbag_prize. It looks up the
 * effect icon, the prize image, the amount text and the number text, in that order, and wraps all
 * four with the root in a PrizeItemBinding. The first lookup that returns null stops the chain,
 * and a NullPointerException carrying that child's resource name is thrown.
 */
package app.room.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PrizeItemBinding;
import app.util2.AppUtils;

import com.nw.nawa.voice.R;

public class BeanPrizeViewHolder extends RecyclerView.ViewHolder {
  public final PrizeItemBinding binding;

  public BeanPrizeViewHolder(ViewGroup parent) {
    super(Q_2.i(parent, R.layout.item_room_luckbag_prize, parent, false));
    View view = itemView;
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id = R.id.iv_play_state;
    ImageView effectView = (ImageView) AppUtils.findChildViewById(id, view);
    if (effectView != null) {
      id = R.id.iv_prize;
      ImageView imageView = (ImageView) AppUtils.findChildViewById(id, view);
      if (imageView != null) {
        id = R.id.tv_amount;
        TextView goldText = (TextView) AppUtils.findChildViewById(id, view);
        if (goldText != null) {
          id = R.id.tv_number;
          TextView countText = (TextView) AppUtils.findChildViewById(id, view);
          if (countText != null) {
            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            binding = new PrizeItemBinding((LinearLayout) view, effectView, imageView, goldText, countText, 0);
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
