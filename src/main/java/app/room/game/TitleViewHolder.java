package app.room.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.CombViews;

import com.nw.nawa.voice.R;

/** A title row of the reward list: its text is firstView. */
public class TitleViewHolder extends RecyclerView.ViewHolder {
  public final CombViews binding;

  public TitleViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_game_title, parent, false));
    View view = itemView;
    binding = new CombViews(view, view.findViewById(R.id.tv_reward_title), null, 0, false);
  }
}
