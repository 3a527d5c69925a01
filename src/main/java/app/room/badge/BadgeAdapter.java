/*
 * Binds a RecyclerView of seat badges. Each row shows the seat's avatar and, when the seat has a
 * position, a round index badge. Selected seats get an accent_pink avatar border and index circle,
 * while unselected seats get a transparent border and a text_dark circle.
 */
package app.room.badge;

import app.binding.SplashBinding;

import app.util.ResourceUtils;

import seat.ui.SeatUIEntity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;

import app.image.ImageLoader;

import app.adapter.BaseBindingAdapter;
import com.nw.nawa.voice.R;
import android.view.View;
public final class BadgeAdapter extends BaseBindingAdapter {
    @Override // adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateHolder(Context context, ViewGroup parent, int viewType) {
        return new BadgeViewHolder(parent);
    }

    @Override // adapter.BaseBindingAdapter
    public final void onBindItem(RecyclerView.ViewHolder holder, int i, Object data) {
        BadgeViewHolder badgeHolder = (BadgeViewHolder) holder;
        SeatUIEntity item = (SeatUIEntity) data;
        // A null item returns before any view is touched, so a recycled holder keeps whatever it
        // showed before.
        if (item == null) {
            return;
        }
        SplashBinding splashBinding = badgeHolder.binding;
        String avatar = item.getAvatar();
        ImageView imageView = splashBinding.ivAvatar;
        BLTextView tvIndex = splashBinding.tvIndex;
        ImageLoader.loadImageWithOptions(avatar, imageView, item.getVipLevel(), true, item.isSelect() ? R.color.accent_pink : R.color.transparent, 224);
        int index = item.getPosition();
        // A position of -1 hides the index badge and skips the rest.
        if (index == -1) {
            tvIndex.setVisibility(View.GONE);
            return;
        }
        // Visibility is set back to VISIBLE because a recycled holder may have been hidden for an
        // earlier item.
        tvIndex.setVisibility(View.VISIBLE);
        // Positions are zero-based, so position 0 shows as 1.
        tvIndex.setText(String.valueOf(index + 1));
        // A new oval drawable is built on every bind.
        Drawable drawableBuild = new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval).setSolidColor(ResourceUtils.getColor(!item.isSelect() ? R.color.text_dark : R.color.accent_pink)).build();
        tvIndex.setBackground(drawableBuild);
    }
}
