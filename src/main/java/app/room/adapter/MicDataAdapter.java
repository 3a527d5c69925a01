/*
 * Shows each mic seat as a single icon: a closed-mic picture when the seat's hide flag is set, and
 * an empty-mic picture otherwise. Rows come from MicViewHolder, whose binding holds just that
 * ImageView.
 */
package app.room.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.binding.PictureBinding;
import com.nw.nawa.voice.R;
import com.nw.nawa.voice.business.room.entity.MicDataEntity;

public final class MicDataAdapter extends BaseBindingAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        MicViewHolder micViewHolder = (MicViewHolder) holder;
        MicDataEntity micDataEntity = (MicDataEntity) item;
        // A null item returns before the icon is set, so the recycled row keeps the icon it showed
        // last.
        if (micDataEntity == null) return;
        PictureBinding view = micViewHolder.binding;
        ImageView imageView = view.picture;
        int resId;
        if (micDataEntity.getMicHideFlag()) {
            resId = R.mipmap.icon_close_mic;
        } else {
            resId = R.mipmap.icon_empty_mic;
        }
        // Both branches assign resId, so every non-null bind replaces the previous icon.
        imageView.setImageResource(resId);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MicViewHolder(parent);
    }
}
