/*
 * User ranking row holder built on the view Q_2.i returns for item_room_luckbag_user. It finds the
 * avatar, nickname, rank and total children in turn and wraps them with the LinearLayout root in a
 * RankItemBinding. The first missing child ends the chain, and a NullPointerException reports its
 * resource name.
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

public class BeanUserViewHolder extends RecyclerView.ViewHolder {
  public final RankItemBinding binding;

  public BeanUserViewHolder(ViewGroup parent) {
    super(Q_2.i(parent, R.layout.item_room_luckbag_user, parent, false));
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
            // The last argument here is 0, whereas EggUserViewHolder builds the same binding type
            // with 1.
            binding = new RankItemBinding((LinearLayout) view, avatar, nickText, rankText, totalText, 0);
            return;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
