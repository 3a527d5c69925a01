/*
 * Shows each RoomGameInfo as a RoomGameViewHolder row. The game icon is loaded into the binding's
 * first view and the game name is written into its second.
 */
package app.room.game;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import app.views.CombViews;

import com.nw.nawa.voice.business.room.game.entity.RoomGameInfo;

import k2.k;

public class RoomGameAdapter extends k<RoomGameInfo, RoomGameViewHolder> {
  @NonNull
  @Override
  public RoomGameViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int viewType) {
    return new RoomGameViewHolder(parent);
  }

  @Override
  public void l(@NonNull RoomGameViewHolder holder, int position, RoomGameInfo item) {
    if (item == null) return;
    CombViews binding = holder.binding;
    // The casts require firstView to be an ImageView and secondView to be a TextView; any other
    // type throws ClassCastException.
    ImageLoader.loadScaledImage(item.getGameIcon(), (ImageView) binding.firstView);
    ((TextView) binding.secondView).setText(String.valueOf(item.getGameName()));
  }
}
