package app.room.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.views.CombViews;

import com.nw.nawa.voice.R;

/** A room game in the game list: its icon (firstView) and its name (secondView). */
public class RoomGameViewHolder extends RecyclerView.ViewHolder {
  public final CombViews binding;

  public RoomGameViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_game, parent, false));
    View view = itemView;
    binding = new CombViews(view, view.findViewById(R.id.iv_game_icon), view.findViewById(R.id.tv_game_name), 0, false);
  }
}
