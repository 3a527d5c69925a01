/*
 * Holder that inflates a CombViews layout into the parent's context and uses its root, which must
 * be a LinearLayout, as the item view, keeping the binding for later binds.
 */
package app.profile.gallery;

import app.views.CombViews;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryPagerViewHolder extends RecyclerView.ViewHolder {

    public final CombViews binding;

    public GalleryPagerViewHolder(ViewGroup parent) {
        this(CombViews.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    private GalleryPagerViewHolder(CombViews binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
