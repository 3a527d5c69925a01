/*
 * Binds locked-medal entries into rows built by LockedMedalViewHolder. createViewHolder makes one
 * holder per row. bindItem casts the holder and the item, then picks one of two states by the
 * item's filed status. Status 0 hides the footer and shows either the loaded picture in iconEnd or
 * the iconStart fallback. Any other status shows the footer with the tip message and hides both
 * icons.
 */
package app.medal.ui;

import app.adapter.BaseBindingAdapter;
import app.binding.FooterBinding;
import app.image.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.medal.entity.LockFiledEntity;

public final class LockedMedalAdapter extends BaseBindingAdapter {
    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object data) {
        // The casts assume the base adapter passes holders made by createViewHolder and
        // LockFiledEntity items; anything else throws ClassCastException. A null item leaves the
        // recycled row as it was.
        LockedMedalViewHolder lockedMedalViewHolder = (LockedMedalViewHolder) viewHolder;
        LockFiledEntity item = (LockFiledEntity) data;
        if (item != null) {
            FooterBinding binding = lockedMedalViewHolder.binding;
            if (item.getFiledStatus() == 0) {
                View layoutFooter = binding.footer;
                ImageView imageView = binding.iconEnd;
                View imageView2 = binding.iconStart;
                // Every branch sets all the visibilities it touches because RecyclerView reuses
                // holders, and a row must not keep the state of the item it showed before; 8 is
                // View.GONE and 0 is View.VISIBLE.
                layoutFooter.setVisibility(8);
                String picUrl = item.getPicUrl();
                // Without a picture the start icon is shown instead
                if (picUrl == null || picUrl.length() == 0) {
                    imageView.setVisibility(8);
                    imageView2.setVisibility(0);
                    return;
                }
                imageView.setVisibility(0);
                imageView2.setVisibility(8);
                ImageLoader.loadScaledImage(item.getPicUrl(), imageView);
                return;
            }
            // Reached for any nonzero status: the footer carries the tip message and both icons
            // are hidden.
            View footer = binding.footer;
            footer.setVisibility(0);
            binding.captionText.setText(String.valueOf(item.getTipMsg()));
            binding.iconEnd.setVisibility(8);
            binding.iconStart.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new LockedMedalViewHolder(viewGroup);
    }
}
