/*
 * Binds GalleryUIEntity items to GalleryViewHolder rows: the picture is loaded for every item,
 * while the name and an "x"-prefixed count appear only for entries whose tab ID is 0.
 */
package app.profile.adapter;

import app.binding.GalleryItemBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import com.nw.nawa.voice.business.profile.entity.GalleryUIEntity;

public final class GalleryAdapter2 extends BaseBindingAdapter {
    @Override // app.adapter.BaseBindingAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        GalleryUIEntity model = (GalleryUIEntity) item;
        if (model == null) {
            return;
        }
        GalleryItemBinding galleryItemBinding = ((GalleryViewHolder) holder).binding;
        ImageLoader.loadScaledImage(
                model.getPicUrl(),
                galleryItemBinding.image);
        TextView nameTv = galleryItemBinding.name;
        TextView countTv = galleryItemBinding.count;

        // Both branches set visibility because rows are recycled; without the else, a row first
        // bound with tab 0 and later with tab 1 would keep the old name and count. With num 3 the
        // count reads "x3".
        if (model.getTabId() == 0) {
            // If getName yields null, String.valueOf shows the text "null".
            nameTv.setText(String.valueOf(model.getName()));
            countTv.setText("x" + model.getNum());
            nameTv.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.VISIBLE);
        } else {
            nameTv.setVisibility(View.GONE);
            countTv.setVisibility(View.GONE);
        }
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new GalleryViewHolder(parent);
    }
}
