/*
 * Binds locked-medal entries into grid cells built by LockedMedalGridViewHolder, using the same
 * rules as LockedMedalAdapter but with if/else instead of early returns. Filed status 0 hides the
 * footer and shows either the picture, loaded into iconEnd, or the iconStart fallback when the URL
 * is null or empty. Every other status shows the footer with the tip message and hides both icons.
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

public final class LockedMedalListAdapter extends BaseBindingAdapter {
    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object data) {
        // The casts rely on holders coming from createViewHolder below and on items being
        // LockFiledEntity; a null item returns without touching the cell.
        LockedMedalGridViewHolder lockedMedalGridViewHolder = (LockedMedalGridViewHolder) viewHolder;
        LockFiledEntity item = (LockFiledEntity) data;
        if (item != null) {
            FooterBinding binding = lockedMedalGridViewHolder.binding;
            if (item.getFiledStatus() == 0) {
                View layoutFooter = binding.footer;
                ImageView imageView = binding.iconEnd;
                View imageView2 = binding.iconStart;
                // Visibilities are reset on each bind because recycled cells keep whatever the
                // previous item set; 8 is View.GONE and 0 is View.VISIBLE.
                layoutFooter.setVisibility(8);
                String picUrl = item.getPicUrl();
                // Without a picture the start icon is shown instead
                if (picUrl == null || picUrl.length() == 0) {
                    imageView.setVisibility(8);
                    imageView2.setVisibility(0);
                } else {
                    imageView.setVisibility(0);
                    imageView2.setVisibility(8);
                    ImageLoader.loadScaledImage(item.getPicUrl(), imageView);
                }
            } else {
                View footer = binding.footer;
                footer.setVisibility(0);
                binding.captionText.setText(String.valueOf(item.getTipMsg()));
                binding.iconEnd.setVisibility(8);
                binding.iconStart.setVisibility(8);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new LockedMedalGridViewHolder(viewGroup);
    }
}
