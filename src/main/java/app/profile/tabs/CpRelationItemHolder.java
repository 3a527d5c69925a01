/*
 * Holds one relation list item. The public constructor inflates CombViews into the parent and
 * delegates to the private one, which passes the binding's root to RecyclerView as itemView and
 * keeps the binding.
 */
package app.profile.tabs;

import app.views.CombViews;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CpRelationItemHolder extends RecyclerView.ViewHolder {

    public final CombViews binding;

    public CpRelationItemHolder(ViewGroup parent) {
        this(CombViews.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    private CpRelationItemHolder(CombViews binding) {
        // The cast requires the binding's root to be a LinearLayout.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }

}
