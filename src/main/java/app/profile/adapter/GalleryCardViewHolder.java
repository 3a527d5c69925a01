/*
 * Builds a GalleryItemBinding for the item_gallery_card layout from one image view, two text views
 * and a plain view, each required. It looks up the same four IDs as GalleryViewHolder and differs
 * only in the layout and in passing 0 instead of 1 as the binding's last argument.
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

public final class GalleryCardViewHolder extends RecyclerView.ViewHolder {
    public final GalleryItemBinding binding;

    public GalleryCardViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.item_gallery_card, parent, false));
    }

    private GalleryCardViewHolder(View inflate) {
        // The root is cast to ConstraintLayout both here and when the binding is created, so the
        // layout's root must be of that type.
        super((ConstraintLayout) inflate);
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362585, inflate);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362585)));
        }
        // The text views are cast before the null check, so a view of another class under either
        // ID throws ClassCastException rather than the message below.
        TextView nameTv = (TextView) AppUtils.findViewByIdRecursive(2131363509, inflate);
        if (nameTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363509)));
        }
        TextView countTv = (TextView) AppUtils.findViewByIdRecursive(2131363644, inflate);
        if (countTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363644)));
        }
        // Each check throws NullPointerException carrying the ID's resource name, so a layout
        // missing any of the four views fails when the holder is created, not when a row is bound.
        View mask2 = AppUtils.findViewByIdRecursive(2131363937, inflate);
        if (mask2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131363937)));
        }
        GalleryItemBinding galleryItemBinding = new GalleryItemBinding((ConstraintLayout) inflate, imageView, nameTv, countTv, mask2, 0);
        this.binding = galleryItemBinding;
    }

}
