package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A page of the region picker (layout region_page): its root is the region list. */
public final class RegionPageBinding implements ViewBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rootView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RegionPageBinding(@NonNull androidx.recyclerview.widget.RecyclerView rootView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return rootView;
    }
}
