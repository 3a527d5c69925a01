/*
 * Ranking row holder built on the view Q_2.i returns for item_rank. It finds the avatar, nickname,
 * rank and total children in order and wraps them with the LinearLayout root in a RankItemBinding.
 * It throws NullPointerException with the resource name of the first child that is missing.
 */
package app.room.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RankItemBinding;
import app.util2.AppUtils;

import com.nw.nawa.voice.R;

public class EggUserViewHolder extends RecyclerView.ViewHolder {
  public final RankItemBinding binding;

  public EggUserViewHolder(ViewGroup parent) {
    // Only the layout differs from BeanUserViewHolder: item_rank here versus
    // item_room_luckbag_user there.
    super(Q_2.i(parent, R.layout.item_rank, parent, false));
    View view = itemView;
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id = 2131362308;
    ImageView avatar = (ImageView) AppUtils.findChildViewById(id, view);
    if (avatar != null) {
      id = 2131363650;
      TextView nickText = (TextView) AppUtils.findChildViewById(id, view);
      if (nickText != null) {
        id = 2131363677;
        TextView rankText = (TextView) AppUtils.findChildViewById(id, view);
        if (rankText != null) {
          id = 2131363823;
          TextView totalText = (TextView) AppUtils.findChildViewById(id, view);
          if (totalText != null) {
            // The child ids are the same as in BeanUserViewHolder, but the final argument here is
            // 1.
            binding = new RankItemBinding((LinearLayout) view, avatar, nickText, rankText, totalText, 1);
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
