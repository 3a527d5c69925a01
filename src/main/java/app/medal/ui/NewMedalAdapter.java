/*
 * Binds NewMedalGetEntity items into rows from NewMedalViewHolder. The picture goes into the
 * avatar image and the medal name into nameText. The integral value goes into subtitleText through
 * CommonUtils.setTextWithNumber with a "+" argument.
 */
package app.medal.ui;

import app.adapter.BaseBindingAdapter;
import app.binding.AvatarInfoBinding;
import app.image.ImageLoader;
import app.text.CommonUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.medal.entity.NewMedalGetEntity;

public final class NewMedalAdapter extends BaseBindingAdapter {
    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object data) {
        // The casts assume holders from createViewHolder and NewMedalGetEntity items; a null item
        // leaves the row untouched.
        NewMedalViewHolder newMedalViewHolder = (NewMedalViewHolder) viewHolder;
        NewMedalGetEntity item = (NewMedalGetEntity) data;
        if (item != null) {
            AvatarInfoBinding binding = newMedalViewHolder.binding;
            ImageLoader.loadScaledImage(item.getPicUrl(), binding.avatar);
            binding.nameText.setText(String.valueOf(item.getMedalName()));
            TextView textView = binding.subtitleText;
            CommonUtils.setTextWithNumber(item.getIntegral(), textView, "+");
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new NewMedalViewHolder(viewGroup);
    }
}
