package app.room.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PrizeItemBinding;

import com.nw.nawa.voice.R;

/** A prize row of the egg result (EggPrizeAdapter): the same luck-bag prize row as BeanPrizeViewHolder's. */
public class EggPrizeViewHolder extends RecyclerView.ViewHolder {
  public final PrizeItemBinding binding;

  public EggPrizeViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_luckbag_prize, parent, false));
    View view = itemView;
    // Effect icon, prize image, gold and count are required in that order; the first missing one
    // is named.
    int id = R.id.iv_play_state;
    ImageView effectView = ViewBindings.findChildViewById(view, id);
    if (effectView != null) {
      id = R.id.iv_prize;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        id = R.id.tv_amount;
        TextView goldText = ViewBindings.findChildViewById(view, id);
        if (goldText != null) {
          id = R.id.tv_number;
          TextView countText = ViewBindings.findChildViewById(view, id);
          if (countText != null) {
            binding = new PrizeItemBinding((LinearLayout) view, effectView, imageView, goldText, countText, 0);
            return;
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
