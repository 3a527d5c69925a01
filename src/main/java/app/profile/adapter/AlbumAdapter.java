/*
 * Binds album entries to AlbumViewHolder rows, loading each entry's photo URL into the row's image
 * through ImageLoader with a fixed float argument of 10.
 */
package app.profile.adapter;

import app.binding.AlbumItemBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBindingAdapter;
import app.image.ImageLoader;
import com.nw.nawa.voice.business.profile.entity.AlbumEntity;

public final class AlbumAdapter extends BaseBindingAdapter {
    @Override // app.adapter.BaseBindingAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        AlbumEntity model = (AlbumEntity) item;
        // A null item returns before any view is touched, so the recycled row keeps its previous
        // content.
        if (model == null) {
            return;
        }
        AlbumItemBinding albumItemBinding = ((AlbumViewHolder) holder).binding;
        ImageLoader.loadCornerImageDefault(
                model.getPhotoUrl(),
                albumItemBinding.image,
                10.0f);
    }

    @Override // app.adapter.BaseBindingAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row is created as an AlbumViewHolder, which the cast in onBindViewHolder relies
        // on.
        return new AlbumViewHolder(parent);
    }
}
