/*
 * Binds MedalEntity items into rows from MedalViewHolder, showing the medal picture and name. The
 * type passed to the constructor is final, so it stays fixed for the adapter's life. It selects
 * which of the row's two image views shows and receives the picture.
 */
package app.medal.ui;

import app.adapter.BaseBindingAdapter;
import app.binding.PrizeItemBinding;
import app.image.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.profile.entity.MedalEntity;

public final class MedalAdapter extends BaseBindingAdapter {
    public final int type;

    public MedalAdapter(final int type) {
        this.type = type;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder viewHolder, final int position, final Object data) {
        final MedalViewHolder holder = (MedalViewHolder) viewHolder;
        MedalEntity item = (MedalEntity) data;
        // A null item leaves the recycled row unchanged.
        if (item == null) {
            return;
        }
        final PrizeItemBinding binding = holder.binding;
        final View imageOne = binding.primaryImage;
        final ImageView imageTwo = binding.secondaryImage;
        // Example: type 1 shows primaryImage, hides secondaryImage and loads the picture into
        // primaryImage, while type 2 does the reverse. Any other value hides both.
        int type = this.type;
        // Type 1 uses the primary image, type 2 the secondary one
        imageOne.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        imageTwo.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        ImageLoader.loadScaledImage(item.getPicUrl(), type == 1 ? binding.primaryImage : imageTwo);
        binding.titleText.setText(String.valueOf(item.getMedalName()));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final Context context, final ViewGroup parent, final int viewType) {
        return new MedalViewHolder(parent);
    }
}
