/*
 * Builds an AlbumItemBinding for one album row from the view Q_2.i returns for
 * R.layout.item_album, failing at holder creation when the image view is absent.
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

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final AlbumItemBinding binding;

    public AlbumViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_album, parent, false));
    }

    private AlbumViewHolder(View inflate) {
        // The root given to super and to the binding must be a ConstraintLayout, or these casts
        // throw ClassCastException.
        super((ConstraintLayout) inflate);
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.album_image, inflate);
        // The message carries the resource name of R.id.album_image, so a layout mismatch is
        // reported when the holder is built rather than when a row is bound.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.album_image)));
        }
        AlbumItemBinding albumItemBinding = new AlbumItemBinding((ConstraintLayout) inflate, imageView, 0);
        this.binding = albumItemBinding;
    }
}
