/*
 * Binds AlbumEntity photos into AlbumViewHolder rows. A non-empty photo URL is loaded with a
 * corner value of 10 and the overlay view is shown; otherwise a default image is set and the
 * overlay is hidden.
 */
package app.ui.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.profile.entity.AlbumEntity;

import k2.k;

public class AlbumAdapter extends k<AlbumEntity, AlbumViewHolder> {
  @NonNull
  @Override
  public AlbumViewHolder n(@NonNull Context mContext, @NonNull ViewGroup parent, int view_type) {
    return new AlbumViewHolder(parent);
  }

  @Override
  public void l(@NonNull AlbumViewHolder holder, int position, AlbumEntity item) {
    if (item == null) return;
    ImageView masaiView = (ImageView) holder.binding.firstView;
    ImageView ivImg = (ImageView) holder.binding.secondView;
    // Null and empty URLs both take the default branch. Both branches set the overlay visibility,
    // so a recycled row never keeps the previous item's state.
    if (item.getPhotoUrl() != null && item.getPhotoUrl().length() != 0) {
      ImageLoader.loadCornerImageDefault(item.getPhotoUrl(), ivImg, 10.0F);
      masaiView.setVisibility(View.VISIBLE);
    } else {
      ivImg.setImageResource(R.drawable.icon_default_img);
      masaiView.setVisibility(View.GONE);
    }
  }
}
