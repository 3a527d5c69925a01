/*
 * Creates the row holder used by GalleryAdapter2: the view Q_2.i returns for R.layout.item_gallery
 * must hold an image view, a name and a count text view, and one more view under fixed numeric
 * IDs. All four, with the root, are wrapped in a GalleryItemBinding, and the constructor throws at
 * the first one that is missing.
 */
package app.profile.adapter;

import app.binding.GalleryItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final GalleryItemBinding binding;

    public GalleryViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_gallery, parent, false));
    }

    private GalleryViewHolder(View inflate) {
        super((ConstraintLayout) inflate);
        // Casting comes before the null check, so a present view of the wrong class throws
        // ClassCastException rather than the message below.
        ImageView imageView = (ImageView)
                AppUtils.findViewByIdRecursive(2131362585, inflate);

        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(2131362585)));
        }
        TextView nameTv = (TextView)
                AppUtils.findViewByIdRecursive(2131363509, inflate);

        if (nameTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(2131363509)));
        }
        TextView countTv = (TextView)
                AppUtils.findViewByIdRecursive(2131363644, inflate);

        if (countTv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(2131363644)));
        }
        // This view is not cast, so any View subclass satisfies the lookup; GalleryAdapter2 reads
        // only the image, name and count from the binding.
        View mask2 = AppUtils.findViewByIdRecursive(2131363937, inflate);

        if (mask2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(2131363937)));
        }

        // The trailing 1 is the only argument that differs from GalleryCardViewHolder's binding,
        // which passes 0.
        GalleryItemBinding galleryItemBinding = new GalleryItemBinding(
                (ConstraintLayout) inflate, imageView, nameTv, countTv,
                mask2, 1);

        this.binding = galleryItemBinding;
    }

}
