/*
 * Binds MedalEntity items to MedalViewHolder rows by loading each medal's picture URL into the row
 * image, reusing the AlbumItemBinding type that album rows use.
 */
package app.profile.adapter;

import app.binding.AlbumItemBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import com.nw.nawa.voice.business.profile.entity.MedalEntity;

public final class MedalAdapter2 extends BaseBindingAdapter {
    @Override // app.adapter.BaseBindingAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        MedalEntity model = (MedalEntity) item;
        // A null item returns early, leaving the row's image as it was.
        if (model == null) {
            return;
        }
        // The holder must come from onCreateViewHolder below; any other holder type fails this
        // cast.
        AlbumItemBinding albumItemBinding = ((MedalViewHolder) holder).binding;
        ImageLoader.loadScaledImage(
                model.getPicUrl(),
                albumItemBinding.image);
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MedalViewHolder(parent);
    }
}
