/*
 * Adapter that shows message entries as rows: createViewHolder makes a MessageItemHolder for each
 * row, and bindItem fills its avatar, name and selection mark from a MessageUIEntity.
 */
package app.share2;

import app.binding.PrizeItemBinding;
import app.image.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.message.entity.MessageUIEntity;

import app.adapter.BaseBindingAdapter;
public final class MessageListAdapter extends BaseBindingAdapter {
    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position, Object item) {
        MessageItemHolder itemHolder = (MessageItemHolder) holder;
        MessageUIEntity msgUIEntity = (MessageUIEntity) item;
        // A null item returns before touching the views, so a recycled row keeps whatever it
        // showed last.
        if (msgUIEntity == null) {
            return;
        }
        PrizeItemBinding binding = itemHolder.binding;

        // 设置头像
        ImageLoader.loadImage(msgUIEntity.getAvatar(), binding.avatarView);
        binding.nameView.setText(msgUIEntity.getName());
        // GONE rather than INVISIBLE, so an unselected row takes no space for the mark.
        binding.selectedView.setVisibility(msgUIEntity.isSelect() ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder createViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder type, which the cast in bindItem
        // relies on.
        return new MessageItemHolder(parent);
    }
}
