/*
 * Wraps the item_medal layout in an AlbumItemBinding built around the R.id.iv_tag image, so medal
 * rows share the binding class used for album rows.
 */
package app.profile.adapter;

import app.binding.AlbumItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class MedalViewHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;

    public MedalViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_medal, parent, false));
    }

    private MedalViewHolder(View inflate) {
        super((ConstraintLayout) inflate);
        // The image is found under R.id.iv_tag, not R.id.album_image as in AlbumViewHolder, and
        // MedalAdapter2 reads it through the same image field that AlbumAdapter uses.
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.iv_tag, inflate);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.iv_tag)));
        }
        // The last argument is 1 here and 0 in AlbumViewHolder; it is the only difference in how
        // the two holders build this binding.
        AlbumItemBinding albumItemBinding = new AlbumItemBinding((ConstraintLayout) inflate, imageView, 1);
        this.binding = albumItemBinding;
    }
}
